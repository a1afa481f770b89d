/*
 * Binds a participant row from three variables: a text for the name view, a date for the time view
 * and a participant model for the status image and body text. Each setter stores its value, sets
 * one dirty bit under synchronized(this) and schedules a rebind; executeBindings later copies and
 * clears the bits and refreshes only the views tied to them. The class has no included layouts or
 * observed fields, so onFieldChange never reports a change.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import com.zennetec.requestor.R;

public class ParticipantBindingImpl extends ParticipantBinding {

    public ParticipantBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills eight slots; slots 5 to 7 are the containers and dot view found by id
        // through sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
    }
    private ParticipantBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
            super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tags of the root layout and the four views updated below before setRootTag
        // links the root to this binding.
        this.nameText.setTag(null);
        this.statusImage.setTag(null);
        this.dateText.setTag(null);
        this.rootLayout.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private static  final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = new android.util.SparseIntArray();
        // These three views are found by id only; executeBindings never updates them.
        sViewIds.put(R.id.activityInfoContainer, 6);
        sViewIds.put(R.id.activityStreamTitleDot, 7);
        sViewIds.put(R.id.participantTextContainer, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and is part of every mask in executeBindings, so
                // the first pass sets all four views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids match those the setters report to notifyPropertyChanged; any other id returns
            // false.
            if (3 == variableId) {
                setText((java.lang.String) variable);
            }
            else if (18 == variableId) {
                setDate((java.util.Date) variable);
            }
            else if (77 == variableId) {
                setParticipant((com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setText(java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            // Bits: text 0x1, date 0x2, participant 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setDate(java.util.Date Date) {
        this.date = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setParticipant(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel Participant) {
        this.participant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        java.util.Date date = this.date;
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel participant = this.participant;
        java.lang.String participantTitle = null;

        // A null participant leaves the title null, so the body text is cleared.
        if ((dirtyFlags & 0xcL) != 0) {
                if (participant != null) {
                    // read participant.title
                    participantTitle = participant.getTitle();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The name view shows the text variable, not the participant's title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, text);
        }
        // The status image and body text both follow the participant (0x4).
        if ((dirtyFlags & 0xcL) != 0) {
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindParticipant(this.statusImage, participant);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, participantTitle);
        }
        // For example, after only setDate the bits are 0x2, so only this 0xa mask matches and only
        // the date view is redrawn.
        if ((dirtyFlags & 0xaL) != 0) {
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindClockTime(this.dateText, date);
        }
    }

    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
