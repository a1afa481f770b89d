package com.zennetec.mobilesky.ui.core.mentions;

/**
 * Dagger member injector that writes the tokenizer straight into a package-visible field of
 * MentionsEditText.
 */
public final class MentionsEditTextMembersInjector implements dagger.MembersInjector<MentionsEditText> {
  public static void injectAdapter(
        MentionsEditText instance, MentionTokenizer mentionTokenizer) {
    instance.mentionTokenizer = mentionTokenizer;
  }
}
