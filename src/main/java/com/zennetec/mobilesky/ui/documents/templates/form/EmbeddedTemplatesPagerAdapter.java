/*
 * Pager adapter that turns a list of embedded template models into one fragment page each. Static
 * models carry their template inline and the page is built from it, while document models carry a
 * document id, parameters and request context for the page to load. Any other model class or an
 * unhandled template type yields an EmptyFragment. Because getItemPosition always returns
 * POSITION_NONE and destroyItem removes fragments, every notifyDataSetChanged rebuilds all pages
 * through getItem, which is how new models, the editable flags and reload requests reach the
 * pages.
 */
package com.zennetec.mobilesky.ui.documents.templates.form;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.zennetec.mobilesky.ui.cabrillo.CabrilloFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.Callback;
import com.zennetec.mobilesky.ui.documents.templates.cells.CellsFragment;
import com.zennetec.mobilesky.ui.documents.templates.cells.TemplateReloadListener;
import com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel;
import com.zennetec.mobilesky.ui.documents.templates.embedded.EmptyFragment;
import com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel;
import com.zennetec.mobilesky.ui.documents.templates.embedded.DocumentEmbeddedTemplateModel;
import com.zennetec.mobilesky.ui.documents.templates.list.ListSegmentFragment;
import com.zennetec.mobilesky.ui.documents.templates.redirections.RedirectionListFragment;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.RedirectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.url_template.UrlTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.ArrayList;
import java.util.List;

public class EmbeddedTemplatesPagerAdapter extends FragmentPagerAdapter implements TemplateReloadListener {

    /**
     * Kept to remove destroyed pages and to reach live CellsFragments in setCellsEditable.
     */
    private final FragmentManager fragmentManager;
    /**
     * Replaced in place by setModels, which copies the caller's items so later changes to that
     * list do not change the pages.
     */
    private List<BasicEmbeddedTemplateModel> models = new ArrayList<>();
    private final String documentId;
    private final List<? extends ParamValue<?>> params;
    private final String sourceId;
    private final String parentId;
    private final String contextId;
    private final String searchQuery;
    /**
     * Read only when a page is created; setListEditable does not refresh the pager, so existing
     * list pages keep the old value until pages are rebuilt.
     */
    private boolean listEditable;
    private boolean cellsEditable;

    private BaseTemplateModel.TemplateListener templateListener;
    private Callback streamListener;

    EmbeddedTemplatesPagerAdapter(FragmentManager fm, String documentId, List<? extends ParamValue<?>> parentParams,
                                  String sourceId, String contextId, String parentId, String searchQuery,
                                  BaseTemplateModel.TemplateListener templateListener,
                                  Callback streamListener) {
        super(fm);
        fragmentManager = fm;
        this.documentId = documentId;
        this.params = parentParams;
        this.sourceId = sourceId;
        this.contextId = contextId;
        this.parentId = parentId;
        this.searchQuery = searchQuery;
        this.templateListener = templateListener;
        this.streamListener = streamListener;
    }

    /**
     * Chooses by model class first and then by template type; each cast of getTemplate assumes the
     * template's class matches the declared type, and a mismatch throws ClassCastException.
     */
    private Fragment createFragment(BasicEmbeddedTemplateModel model) {
        if (model instanceof StaticEmbeddedTemplateModel) {
            StaticEmbeddedTemplateModel embeddedModel = (StaticEmbeddedTemplateModel) model;
            switch (model.getTemplateType()) {
                case CELLS:
                    return CellsFragment.newStaticInstance((CellsTemplateModel) embeddedModel.getTemplate(),
                            documentId, params, sourceId, contextId, parentId, cellsEditable, templateListener);

                case ACTIVITY_STREAM:
                    return ActivityStreamFragment.newStaticInstance((ActivityStreamTemplateModel) embeddedModel.getTemplate(),
                            documentId, null, parentId, contextId,
                            templateListener,streamListener);

                case REDIRECTIONS:
                    return RedirectionListFragment.newStaticInstance((RedirectionsTemplateModel) embeddedModel.getTemplate(),
                            documentId, templateListener);

                case MASTER_DETAILS:
                // Master-details and list templates share one list page; static lists pass -1
                // where document lists pass the model's ordinal.
                case LIST: {
                    ListTemplateModel listTemplateModel = (ListTemplateModel) embeddedModel.getTemplate();
                    return ListSegmentFragment.newInstanceWithModel(listTemplateModel.getId(),
                            params, sourceId, parentId, listEditable,-1, templateListener,
                            listTemplateModel);
                }

                // URL pages exist only for static models; a document model of this type falls
                // through to EmptyFragment.
                case URL: {
                    UrlTemplateModel urlTemplateModel = (UrlTemplateModel) embeddedModel.getTemplate();
                    return CabrilloFragment.createWithOptions(urlTemplateModel.getUrl(),
                            urlTemplateModel.getId(),
                            urlTemplateModel.getTitle(),false, false, true,urlTemplateModel.shouldShowFavorite(), null, null);
                }

                default:
                    break;
            }
        } else if (model instanceof DocumentEmbeddedTemplateModel) {
            DocumentEmbeddedTemplateModel embeddedModel = (DocumentEmbeddedTemplateModel) model;
            switch (model.getTemplateType()) {
                case CELLS:
                    return CellsFragment.newInstance(embeddedModel.getDocumentId(), embeddedModel.getParams(),
                            documentId, params, embeddedModel.getRequestContext(), parentId, searchQuery, cellsEditable, templateListener);

                case ACTIVITY_STREAM:
                    return ActivityStreamFragment.newInstance(embeddedModel.getDocumentId(), embeddedModel.getParams(),
                            documentId, params, embeddedModel.getRequestContext(), parentId, this,templateListener,streamListener);

                case REDIRECTIONS:
                    return RedirectionListFragment.newInstance(embeddedModel.getDocumentId(), embeddedModel.getParams(),
                            documentId, params, embeddedModel.getRequestContext(), documentId, templateListener);

                case MASTER_DETAILS:
                case LIST:
                    return ListSegmentFragment.newInstance(embeddedModel.getDocument().getId(),
                            embeddedModel.getParams(), embeddedModel.getRequestContext(),
                            parentId, listEditable, embeddedModel.getOrdinal(), templateListener);

                default:
                    break;
            }
        }

        return new EmptyFragment();
    }

    @Override
    public void onAction() {
        notifyDataSetChanged();
    }

    void setModels(List<BasicEmbeddedTemplateModel> models) {
        this.models.clear();
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    void setListEditable(boolean listEditable) {
        this.listEditable = listEditable;
    }

    // Removes the page fragment outright rather than only detaching it
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The synchronous commit removes the old fragment before the pager adds the page again, so
        // FragmentPagerAdapter cannot find it by tag and calls getItem for a fresh one; allowing
        // state loss avoids an exception once state has been saved.
        FragmentTransaction trans = fragmentManager.beginTransaction();
        trans.remove((Fragment) object);
        trans.commitNowAllowingStateLoss();
    }

    /**
     * Pushes the flag to fragments already shown and stores it for pages built later; every
     * CellsFragment in the manager is updated, not only this pager's pages.
     */
    void setCellsEditable(boolean cellsEditable) {
        this.cellsEditable = cellsEditable;
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof CellsFragment) {
                ((CellsFragment) fragment).setLoadingState(cellsEditable);
            }
        }
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(models.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        BasicEmbeddedTemplateModel model = models.get(position);
        // A null entry in the model list gets an empty title.
        return model != null ? model.getTitle() : "";
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
