/*
 * Edits in the MentionsEditText arrive through the three listener callbacks, which forward the
 * text, caret position and removed mentions to MentionInputViewModel. The view model's search
 * results refill the mentions list that MentionAdapter draws, and tapping a row hands that mention
 * back to the view model. On submit the activity reads the view model's has-text flag and its
 * selected mentions rather than keeping copies of its own.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream.input;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.databinding.ActivityAddWorkNotesBinding;
import com.zennetec.mobilesky.databinding.RowMentionItemBinding;
import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.general.Mention;

import java.util.ArrayList;
import java.util.List;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Screen for adding a work note to an activity stream. It shows activity_add_work_notes under the
 * title it is given (Intent.EXTRA_TITLE) and returns the typed text as Intent.EXTRA_TEXT, with the users it mentions
 * as EXTRA_MENTIONS; an empty note is not returned (the submit button is enabled while the note has text). Typing "@"
 * and a name searches the users to mention where the stream says (EXTRA_AT_MENTION_REDIRECT_URL,
 * MentionInputViewModel); a picked user goes into the text as "@name".
 */
public class AddWorkNotesActivity extends DaggerAppCompatActivity implements MentionsEditText.MentionsTextChangedListener {

    public static final String EXTRA_AT_MENTION_REDIRECT_URL = "atMentionRedirectUrl";
    public static final String EXTRA_MENTIONS = "mentions";

    /**
     * Public so it can be injected; it must already hold the factory when onCreate reaches the
     * ViewModelProvider call.
     */
    public ViewModelProvider.Factory viewModelFactory;
    private ActivityAddWorkNotesBinding binding;
    private MentionInputViewModel viewModel;
    private String atMentionRedirectUrl;
    /**
     * The list MentionAdapter draws from. The results observer clears and refills this one
     * instance, so the adapter never needs a new list.
     */
    private final List<Mention> mentions = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_work_notes);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
        // Read once here; every later mention search reuses it.
        atMentionRedirectUrl = getIntent().getStringExtra(EXTRA_AT_MENTION_REDIRECT_URL);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MentionInputViewModel.class);
        // Without a lifecycle owner, the LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.textField.setHint(getTitle());
        binding.textField.setMentionsTextChangedListener(this);
        binding.mentionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mentionsRecyclerView.setAdapter(new MentionAdapter());
        // Only the second part of each result, the list of mentions, is shown. The list is
        // replaced whole, so every row is redrawn.
        viewModel.getMentionResults().observe(this, results -> {
            mentions.clear();
            mentions.addAll(results.getSecond());
            binding.mentionsRecyclerView.getAdapter().notifyDataSetChanged();
        });
        binding.submitButton.setOnClickListener(v -> {
            // A null flag counts as no text, so a click before any typing does nothing.
            if (!Boolean.TRUE.equals(viewModel.getHasSearchText().getValue())) {
                return;
            }
            // The mentions are read from the view model at submit time, not from the search
            // results list.
            setResult(RESULT_OK, new Intent().putExtra(Intent.EXTRA_TEXT, binding.textField.getText().toString())
                    .putParcelableArrayListExtra(EXTRA_MENTIONS, viewModel.getSelectedMentions()));
            finish();
        });
    }

    @Override
    public void onMentionQueryChanged(@NonNull String text, int pos, boolean isDeleting) {
        // The has-text flag is updated first, from the whole text, so the submit check sees the
        // latest edit. isDeleting is ignored here.
        viewModel.updateHasSearchText(text);
        viewModel.onTextChanged(text, pos, binding.textField);
        viewModel.onNewlineEntered(text, pos, false, binding.textField);
    }

    @Override
    public void onMentionSearch(@NonNull String query, boolean isDeleting) {
        // A null redirect URL becomes an empty string, so the view model never receives null.
        viewModel.onAtMentionSubmitted(atMentionRedirectUrl == null ? "" : atMentionRedirectUrl, query, binding.textField.getSelectionEnd());
    }

    @Override
    public void onMentionRemoved(@NonNull Mention mention) {
        viewModel.removeMention(mention, binding.textField);
    }

    /** The users found for the typed name, one row_mention_item each; a tapped one is mentioned. */
    private final class MentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RowMentionItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_mention_item, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The binding
            // is recovered from the root view in onBindViewHolder.
            return new RecyclerView.ViewHolder(row.getRoot()) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Mention mention = mentions.get(position);
            RowMentionItemBinding row = DataBindingUtil.getBinding(holder.itemView);
            row.setUser(mention);
            // Applies the user now rather than on the next frame, so a recycled row never shows
            // its previous user.
            row.executePendingBindings();
            // Set on every bind because rows are recycled; the listener captures this position's
            // mention.
            holder.itemView.setOnClickListener(v -> viewModel.addMention(mention, binding.textField));
        }

        @Override
        public int getItemCount() {
            return mentions.size();
        }
    }
}
