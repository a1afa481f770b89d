/*
 * Flattens a FormScreenTemplateModel into an Android Parcel and rebuilds it from one. It uses
 * Parceler's IdentityCollection, so an object met twice in one parcel is written once and later
 * referenced by its integer key. write and read walk the same fields in the same fixed order.
 * Nested models go to their own wrappers, Parcelable fields go to the parcel, and JSON fields go
 * through converter classes. A field added, removed or moved on one side must change on the other,
 * or every later value is read from the wrong position.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.ActionHeader$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;
import com.zennetec.sdk.utils.JsonParcelConverter;
import com.zennetec.sdk.utils.StringJsonParcelConverter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one model so it can travel wherever Android expects a Parcelable; getParcel hands the
 * wrapped model back.
 */
public class FormScreenTemplateModel$$Parcelable
    implements Parcelable, ParcelWrapper<FormScreenTemplateModel> {
  private FormScreenTemplateModel formScreenTemplateModel;

  /**
   * Android calls this to rebuild the wrapper on the receiving side; each top-level read starts a
   * fresh IdentityCollection, so keys never carry over from one parcel to another.
   */
  public static final Creator<FormScreenTemplateModel$$Parcelable> CREATOR = new Creator<FormScreenTemplateModel$$Parcelable>() {
    @Override
    public FormScreenTemplateModel$$Parcelable createFromParcel(Parcel parcel) {
      return new FormScreenTemplateModel$$Parcelable(FormScreenTemplateModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public FormScreenTemplateModel$$Parcelable[] newArray(int size) {
      return new FormScreenTemplateModel$$Parcelable[size];
    }
  };

  public FormScreenTemplateModel$$Parcelable(FormScreenTemplateModel formScreenTemplateModel) {
    this.formScreenTemplateModel = formScreenTemplateModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection per call keeps identity keys local to this parcel, matching the
    // fresh collection used by CREATOR.
    write(formScreenTemplateModel, parcel, flags, new IdentityCollection());
  }

  public static void write(FormScreenTemplateModel model,
                           Parcel parcel,
                           int flags,
                           IdentityCollection identityCollection
  ) {
    // getKey gives -1 for an unseen model; otherwise only the earlier key is written and none of
    // the fields, and the reader returns the instance it already built for that key.
    int identity = identityCollection.getKey(model);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The model is registered before its fields are written, so a nested object that refers back
      // to it is written as a key instead of being walked again.
      parcel.writeInt(identityCollection.put(model));
      ActionHeader$$Parcelable.write(model.actionHeader, parcel, flags, identityCollection);
      // Lists carry a count prefix where -1 marks null; a null list writes -1 and reads back as
      // null, while an empty list writes 0 and reads back as an empty ArrayList.
      if (model.embeddedTemplates == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(model.embeddedTemplates.size());
        for (EmbeddedTemplate embeddedtemplate : model.embeddedTemplates) {
          EmbeddedTemplate$$Parcelable.write(embeddedtemplate, parcel, flags, identityCollection);
        }
      }
      Redirection$$Parcelable.write(model.nextRedirection, parcel, flags, identityCollection);
      RecordInfo$$Parcelable.write(model.recordInfo, parcel, flags, identityCollection);
      // context and parameterTemplates go through converter classes whose toParcel and fromParcel
      // must consume the same bytes, since read calls fromParcel at this same position.
      new JsonParcelConverter().toParcel(model.context, parcel);
      if (model.embeddedTemplatesDocumentMetadata == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(model.embeddedTemplatesDocumentMetadata.size());
        for (DocumentMetadata documentmetadata : model.embeddedTemplatesDocumentMetadata) {
          // writeParcelable records each element's class before its data, so read can rebuild it
          // with readParcelable.
          parcel.writeParcelable(documentmetadata, flags);
        }
      }
      parcel.writeString(model.masterItemId);
      parcel.writeParcelable(model.segmentedControl, flags);
      parcel.writeLong(model.timestamp);
      // Fields of the base class are read here through the $FG$ accessors of
      // BaseTemplateModel$$PackageHelper and set in read through the matching $FS$ ones.
      if (BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(model) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(model)
            .size());
        for (ActionButtonModel actionbuttonmodel : BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$buttons(
            model)) {
          parcel.writeParcelable(actionbuttonmodel, flags);
        }
      }
      // Booleans travel as 1 or 0; read treats only 1 as true.
      parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$showFavorites(model) ? 1 : 0);
      new StringJsonParcelConverter().toParcel(model.parameterTemplates, parcel);
      parcel.writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$name(model));
      if (model.embeddedTemplateDocumentMetadata == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(model.embeddedTemplateDocumentMetadata.size());
        for (DocumentMetadata documentmetadata : model.embeddedTemplateDocumentMetadata) {
          parcel.writeParcelable(documentmetadata, flags);
        }
      }
      parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$hideFilters(model) ? 1 : 0);
      parcel.writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$id(model));
      parcel.writeInt(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$shouldRequestServerFilters(model) ? 1
          : 0);
      TemplateType templatetype = BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$type(model);
      // The enum is stored by constant name, with null written as a null string; a name that no
      // longer matches a TemplateType constant makes Enum.valueOf in read throw
      // IllegalArgumentException.
      parcel.writeString(templatetype == null ? null : templatetype.name());
      parcel.writeString(BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FG$title(model));
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public FormScreenTemplateModel getParcel() {
    return formScreenTemplateModel;
  }

  /**
   * Mirrors write field by field; a key already present returns the earlier instance, while a key
   * still reserved signals an instance loop and throws ParcelerRuntimeException.
   */
  public static FormScreenTemplateModel read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FormScreenTemplateModel) identityCollection.get(identity);
    }
    // The empty model is stored under a reserved key before any field is read, and under the key
    // from the parcel at the end once every field is set.
    int reservedIdentity = identityCollection.reserve();
    FormScreenTemplateModel model = new FormScreenTemplateModel();
    identityCollection.put(reservedIdentity, model);
    model.actionHeader = ActionHeader$$Parcelable.read(parcel, identityCollection);
    {
      int embeddedTemplates_count = parcel.readInt();
      // A negative count yields a null list and the loop below runs zero times, so the null list
      // is never touched.
      List<EmbeddedTemplate> embeddedTemplates = embeddedTemplates_count < 0
              ? null : new ArrayList<EmbeddedTemplate>(embeddedTemplates_count);
      for (int i = 0;i < embeddedTemplates_count;i++) {
        embeddedTemplates.add(EmbeddedTemplate$$Parcelable.read(parcel, identityCollection));
      }
      model.embeddedTemplates = embeddedTemplates;
    }
    model.nextRedirection = Redirection$$Parcelable.read(parcel, identityCollection);
    model.recordInfo = RecordInfo$$Parcelable.read(parcel, identityCollection);
    model.context = new JsonParcelConverter().fromParcel(parcel);
    {
      int embeddedTemplatesDocumentMetadata_count = parcel.readInt();
      List<DocumentMetadata> embeddedTemplatesDocumentMetadata = embeddedTemplatesDocumentMetadata_count < 0
          ? null : new ArrayList<DocumentMetadata>(embeddedTemplatesDocumentMetadata_count);
      for (int i = 0;i < embeddedTemplatesDocumentMetadata_count;i++) {
        // Each element is rebuilt by readParcelable with this class's loader and cast to
        // DocumentMetadata.
        embeddedTemplatesDocumentMetadata.add((DocumentMetadata) parcel.readParcelable(FormScreenTemplateModel$$Parcelable.class.getClassLoader()));
      }
      model.embeddedTemplatesDocumentMetadata = embeddedTemplatesDocumentMetadata;    }
    model.masterItemId = parcel.readString();
    model.segmentedControl = parcel.readParcelable(FormScreenTemplateModel$$Parcelable.class.getClassLoader());
    model.timestamp = parcel.readLong();
    {
      int buttons_count = parcel.readInt();
      List<ActionButtonModel> buttons = buttons_count < 0
              ? null : new ArrayList<ActionButtonModel>(buttons_count);
      for (int i = 0;i < buttons_count;i++) {
        buttons.add((ActionButtonModel) parcel.readParcelable(FormScreenTemplateModel$$Parcelable.class.getClassLoader()));
      }
      BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$buttons(model, buttons);
    }
    BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$showFavorites(model, parcel.readInt() == 1);
    model.parameterTemplates = new StringJsonParcelConverter().fromParcel(parcel);
    BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$name(model, parcel.readString());
    {
      int embeddedTemplateDocumentMetadata_count = parcel.readInt();
      List<DocumentMetadata> embeddedTemplateDocumentMetadata = embeddedTemplateDocumentMetadata_count < 0
              ? null : new ArrayList<DocumentMetadata>(embeddedTemplateDocumentMetadata_count);
      for (int i = 0;i < embeddedTemplateDocumentMetadata_count;i++) {
        embeddedTemplateDocumentMetadata.add((DocumentMetadata) parcel.readParcelable(FormScreenTemplateModel$$Parcelable.class.getClassLoader()));
      }
      model.embeddedTemplateDocumentMetadata = embeddedTemplateDocumentMetadata;
    }
    BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$hideFilters(model, parcel.readInt() == 1);
    BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$id(model, parcel.readString());
    BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$shouldRequestServerFilters(model, parcel.readInt() == 1);
    String type = parcel.readString();
    // A null name restores a null type; any other string must match a TemplateType constant
    // exactly.
    BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$type(model, type == null ? null : (TemplateType) Enum.valueOf(TemplateType.class, type));
    BaseTemplateModel$$PackageHelper.accessBaseTemplateModel$FS$title(model, parcel.readString());
    // Registering under the parcel's key lets a later occurrence of that key in this parcel return
    // this finished model.
    identityCollection.put(identity, model);
    return model;
  }
}
