/*
 * Pairs each inline chat control class and each inline message type with the implementation that
 * serves it. Each abstract method takes one concrete type and returns either InlineControl or
 * ItemTransformer. Its annotation carries the lookup key: the control's own class for
 * InlineUIControlModuleKey, or a MessageType constant for InlineViewModelTransformerKey. The two
 * groups are interleaved rather than sorted, with 25 control bindings and 17 transformer bindings,
 * and no key repeats within either group.
 */
package com.zennetec.snowchat.di;

import com.zennetec.snowchat.network.MessageType;
import com.zennetec.snowchat.ui.controls.LoadingIndicatorControl;
import com.zennetec.snowchat.ui.controls.inline.AllTopicsButtonControl;
import com.zennetec.snowchat.ui.controls.inline.BooleanControl;
import com.zennetec.snowchat.ui.controls.inline.ClientMessageInlineControl;
import com.zennetec.snowchat.ui.controls.inline.DatePickerControl;
import com.zennetec.snowchat.ui.controls.inline.DateTimePickerControl;
import com.zennetec.snowchat.ui.controls.inline.DividerControl;
import com.zennetec.snowchat.ui.controls.inline.FileUploadControl;
import com.zennetec.snowchat.ui.controls.inline.ImageOutputControl;
import com.zennetec.snowchat.ui.controls.inline.ImageResponseControl;
import com.zennetec.snowchat.ui.controls.inline.InlineControl;
import com.zennetec.snowchat.ui.controls.inline.LinkInlineControl;
import com.zennetec.snowchat.ui.controls.inline.MoreMultipartInlineControl;
import com.zennetec.snowchat.ui.controls.inline.MultiLinkInlineControl;
import com.zennetec.snowchat.ui.controls.inline.MultiSelectInlineControl;
import com.zennetec.snowchat.ui.controls.inline.OutputHtmlInlineCardControl;
import com.zennetec.snowchat.ui.controls.inline.OutputHtmlInlineControl;
import com.zennetec.snowchat.ui.controls.inline.PromotedTopicsButtonControl;
import com.zennetec.snowchat.ui.controls.inline.ServerMessageInlineControl;
import com.zennetec.snowchat.ui.controls.inline.SingleSelectInlineControl;
import com.zennetec.snowchat.ui.controls.inline.SkipQuestionButtonControl;
import com.zennetec.snowchat.ui.controls.inline.TableOutputControl;
import com.zennetec.snowchat.ui.controls.inline.TimePickerControl;
import com.zennetec.snowchat.ui.controls.inline.TypingIndicatorControl;
import com.zennetec.snowchat.ui.controls.inline.WaitingForAgentControl;
import com.zennetec.snowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl;
import com.zennetec.snowchat.ui.viewmodeltransformers.BooleanTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.DateTimeTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.FileUploadTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.HtmlTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.ImageOutputTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.ItemTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.LinkTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.MultiLinkTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.MultiPartTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.MultiSelectTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.OutputTextTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.SingleListPickerTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.SystemErrorTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.TableOutputTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.TextInputTransformer;
import com.zennetec.snowchat.ui.viewmodeltransformers.TopicPickerTransformer;

/**
 * The methods have no bodies. Each declaration only records which concrete type answers to which
 * key, so adding a binding takes one more declaration of the same shape.
 */
public abstract class InlineControlModule {

    /**
     * Each InlineUIControlModuleKey names the same class as its method's parameter type, and every
     * control binding in this class keeps that match. A mismatch would pair one class's key with
     * another class's implementation.
     */
    @InlineUIControlModuleKey(MoreMultipartInlineControl.class)
    public abstract InlineControl bindMoreMultipartInlineControl(MoreMultipartInlineControl moreMultipartInlineControl);

    @InlineUIControlModuleKey(PromotedTopicsButtonControl.class)
    public abstract InlineControl bindPromotedTopicsButtonControl(PromotedTopicsButtonControl promotedTopicsButtonControl);

    @InlineUIControlModuleKey(AllTopicsButtonControl.class)
    public abstract InlineControl bindAllTopicsButtonControl(AllTopicsButtonControl allTopicsButtonControl);

    @InlineUIControlModuleKey(SkipQuestionButtonControl.class)
    public abstract InlineControl bindSkipQuestionButtonControl(SkipQuestionButtonControl skipQuestionButtonControl);

    /**
     * LoadingIndicatorControl comes from the ui.controls package rather than ui.controls.inline,
     * yet it is bound as an InlineControl like the rest.
     */
    @InlineUIControlModuleKey(LoadingIndicatorControl.class)
    public abstract InlineControl bindLoadingIndicatorInlineControl(LoadingIndicatorControl loadingIndicatorControl);

    @InlineUIControlModuleKey(ClientMessageInlineControl.class)
    public abstract InlineControl bindClientMessageInlineControl(ClientMessageInlineControl clientMessageInlineControl);

    @InlineUIControlModuleKey(ServerMessageInlineControl.class)
    public abstract InlineControl bindServerMessageInlineControl(ServerMessageInlineControl serverMessageInlineControl);

    @InlineUIControlModuleKey(DividerControl.class)
    public abstract InlineControl bindDividerInlineControl(DividerControl dividerControl);

    @InlineUIControlModuleKey(WaitingForAgentControl.class)
    public abstract InlineControl bindWaitingForAgentInlineControl(WaitingForAgentControl waitingForAgentControl);

    @InlineUIControlModuleKey(TypingIndicatorControl.class)
    public abstract InlineControl bindTypingIndicatorInlineControl(TypingIndicatorControl typingIndicatorControl);

    /**
     * Transformer bindings are keyed by a MessageType constant instead of by class. The key is the
     * message type, and the parameter is the ItemTransformer that handles it.
     */
    @InlineViewModelTransformerKey(MessageType.OUTPUT_HTML_CONTROL_MESSAGE)
    public abstract ItemTransformer bindHtml(HtmlTransformer htmlTransformer);

    @InlineViewModelTransformerKey(MessageType.OUTPUT_TEXT_CONTROL_MESSAGE)
    public abstract ItemTransformer bindOutputTextControl(OutputTextTransformer outputTextTransformer);

    @InlineViewModelTransformerKey(MessageType.IMAGE_OUTPUT_CONTROL_MESSAGE)
    public abstract ItemTransformer bindImageOutput(ImageOutputTransformer imageOutputTransformer);

    @InlineViewModelTransformerKey(MessageType.OUTPUT_TABLE_CONTROL_MESSAGE)
    public abstract ItemTransformer bindOutputTableControl(TableOutputTransformer tableOutputTransformer);

    /**
     * Control and transformer entries are independent. Nothing here links a control's class key to
     * a MessageType key, so a control and the transformer for a related message each need their
     * own declaration.
     */
    @InlineUIControlModuleKey(SingleSelectInlineControl.class)
    public abstract InlineControl bindSingleSelectInlineUIControl(SingleSelectInlineControl singleSelectInlineControl);

    @InlineUIControlModuleKey(MultiSelectInlineControl.class)
    public abstract InlineControl bindMultiSelectInlineUIControl(MultiSelectInlineControl multiSelectInlineControl);

    @InlineUIControlModuleKey(DateTimePickerControl.class)
    public abstract InlineControl bindDateTimePickerControl(DateTimePickerControl dateTimePickerControl);

    @InlineUIControlModuleKey(BooleanControl.class)
    public abstract InlineControl bindBooleanControl(BooleanControl booleanControl);

    @InlineUIControlModuleKey(DatePickerControl.class)
    public abstract InlineControl bindDatePickerControl(DatePickerControl datePickerControl);

    @InlineUIControlModuleKey(TableOutputControl.class)
    public abstract InlineControl bindTableOutputControl(TableOutputControl tableOutputControl);

    @InlineUIControlModuleKey(TimePickerControl.class)
    public abstract InlineControl bindTimePickerControl(TimePickerControl timePickerControl);

    @InlineUIControlModuleKey(ImageOutputControl.class)
    public abstract InlineControl bindImageOutputControl(ImageOutputControl imageOutputControl);

    @InlineUIControlModuleKey(FileUploadControl.class)
    public abstract InlineControl bindFileUploadControl(FileUploadControl fileUploadControl);

    /**
     * DateTimeTransformer is bound three times, under DATE_PICKER, TIME_PICKER and
     * DATE_TIME_PICKER, so one transformer class serves all three message types. Changing its
     * behaviour changes all three.
     */
    @InlineViewModelTransformerKey(MessageType.DATE_PICKER_CONTROL_MESSAGE)
    public abstract ItemTransformer bindDatePicker(DateTimeTransformer datePicker);

    @InlineViewModelTransformerKey(MessageType.TIME_PICKER_CONTROL_MESSAGE)
    public abstract ItemTransformer bindTimePicker(DateTimeTransformer timePicker);

    /**
     * This is the third key for the same DateTimeTransformer class; the parameter names differ,
     * but the type they take does not.
     */
    @InlineViewModelTransformerKey(MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE)
    public abstract ItemTransformer bindDateTimePicker(DateTimeTransformer dateTimePicker);

    @InlineViewModelTransformerKey(MessageType.TOPIC_PICKER_MESSAGE)
    public abstract ItemTransformer bindTopicPicker(TopicPickerTransformer topicPicker);

    @InlineViewModelTransformerKey(MessageType.SINGLE_LIST_PICKER_CONTROL_MESSAGE)
    public abstract ItemTransformer bindSingleListPicker(SingleListPickerTransformer singleListPicker);

    @InlineViewModelTransformerKey(MessageType.MULTI_SELECT_CONTROL_MESSAGE)
    public abstract ItemTransformer bindMultiSelect(MultiSelectTransformer multiSelect);

    @InlineViewModelTransformerKey(MessageType.BOOLEAN_CONTROL_MESSAGE)
    public abstract ItemTransformer bindBooleanTransformer(BooleanTransformer booleanTransformer);

    /**
     * SYSTEM_ERROR_CONTROL_MESSAGE is bound here to SystemErrorTransformer, and no control binding
     * in this class uses a class key for it.
     */
    @InlineViewModelTransformerKey(MessageType.SYSTEM_ERROR_CONTROL_MESSAGE)
    public abstract ItemTransformer bindSystemError(SystemErrorTransformer systemErrorTransformer);

    @InlineViewModelTransformerKey(MessageType.INPUT_TEXT_CONTROL_MESSAGE)
    public abstract ItemTransformer bindTextInput(TextInputTransformer textInputTransformer);

    /**
     * Link handling takes two declarations: LinkTransformer under LINK_CONTROL_MESSAGE here, and
     * LinkInlineControl under its own class key just below. Multi-link handling follows the same
     * split.
     */
    @InlineViewModelTransformerKey(MessageType.LINK_CONTROL_MESSAGE)
    public abstract ItemTransformer bindLink(LinkTransformer linkTransformer);

    @InlineUIControlModuleKey(LinkInlineControl.class)
    public abstract InlineControl bindLinkInlineControl(LinkInlineControl linkInlineControl);

    /**
     * MultiLinkTransformer is keyed by GROUPED_PARTS_OUTPUT_CONTROL_MESSAGE, not by a constant
     * named after links, so a search of MessageType for a multi-link constant will not find this
     * binding.
     */
    @InlineViewModelTransformerKey(MessageType.GROUPED_PARTS_OUTPUT_CONTROL_MESSAGE)
    public abstract ItemTransformer bindMultiLink(MultiLinkTransformer multiLinkTransformer);

    @InlineUIControlModuleKey(MultiLinkInlineControl.class)
    public abstract InlineControl bindMultiLinkInlineControl(MultiLinkInlineControl multiLinkInlineControl);

    /**
     * MULTI_PART_CONTROL_MESSAGE maps to MultiPartTransformer, while MoreMultipartInlineControl at
     * the top of the class is bound separately under its class key.
     */
    @InlineViewModelTransformerKey(MessageType.MULTI_PART_CONTROL_MESSAGE)
    public abstract ItemTransformer bindMultiPart(MultiPartTransformer multiPartTransformer);
    /**
     * ImageResponseControl has a control binding only. The image message type in this class,
     * IMAGE_OUTPUT_CONTROL_MESSAGE, goes to ImageOutputTransformer.
     */
    @InlineUIControlModuleKey(ImageResponseControl.class)
    public abstract InlineControl bindImageResponseControl(ImageResponseControl imageResponseControl);

    @InlineUIControlModuleKey(OutputHtmlInlineControl.class)
    public abstract InlineControl bindOutputHtmlInlineControl(OutputHtmlInlineControl outputHtmlInlineControl);

    /**
     * HTML output has two control classes, OutputHtmlInlineControl and this card variant, and each
     * has its own class key. OUTPUT_HTML_CONTROL_MESSAGE has the single HtmlTransformer entry.
     */
    @InlineUIControlModuleKey(OutputHtmlInlineCardControl.class)
    public abstract InlineControl bindOutputHtmlInlineCardControl(OutputHtmlInlineCardControl outputHtmlInlineCardControl);

    /**
     * FILE_UPLOAD_CONTROL_MESSAGE pairs with FileUploadTransformer, while FileUploadControl is
     * bound on its own further up.
     */
    @InlineViewModelTransformerKey(MessageType.FILE_UPLOAD_CONTROL_MESSAGE)
    public abstract ItemTransformer bindFileUpload(FileUploadTransformer fileUploadTransformer);

    /**
     * PictureCarouselInlineControl sits in the imageCarousel subpackage, but its class key works
     * the same way as the other control keys.
     */
    @InlineUIControlModuleKey(PictureCarouselInlineControl.class)
    public abstract InlineControl bindPictureCarouselInlineControl(PictureCarouselInlineControl pictureCarouselInlineControl);
}
