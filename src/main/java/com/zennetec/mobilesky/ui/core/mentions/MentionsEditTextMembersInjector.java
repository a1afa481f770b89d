/*
 * Injects a MentionsEditText by taking one MentionTokenizer from its provider and writing it into
 * the view's mentionTokenizer field. create() is a plain factory around the constructor.
 */
package com.zennetec.mobilesky.ui.core.mentions;

public final class MentionsEditTextMembersInjector implements dagger.MembersInjector<MentionsEditText> {
  private final javax.inject.Provider<MentionTokenizer> mentionTokenizerProvider;

  public MentionsEditTextMembersInjector(javax.inject.Provider<MentionTokenizer> mentionTokenizerProvider) {
    this.mentionTokenizerProvider = mentionTokenizerProvider;
  }

  public static dagger.MembersInjector<MentionsEditText> create(javax.inject.Provider<MentionTokenizer> mentionTokenizerProvider) {
    return new MentionsEditTextMembersInjector(mentionTokenizerProvider);
  }

  @Override
  public void injectMembers(MentionsEditText instance) {
    injectAdapter(instance, mentionTokenizerProvider.get());
  }

  /**
   * Despite its name, this assigns the mentionTokenizer field, not an adapter.
   */
  public static void injectAdapter(
        MentionsEditText instance, MentionTokenizer mentionTokenizer) {
    instance.mentionTokenizer = mentionTokenizer;
  }
}
