/*
 * Contract for converting one ConversationItem into a list of InlineViewModel objects.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers;

import com.zennetec.snowchat.repo.ConversationItem;
import com.zennetec.snowchat.ui.models.InlineViewModel;

import java.util.List;

public interface ItemTransformer {

  List<InlineViewModel> transformToViewModels(ConversationItem item);

}
