package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;

/**
 * Kinds of action a cell, button or item can carry. Each names the model class its JSON is read
 * into; kinds without a model of their own are read into BaseActionModel.
 */
public enum ActionType {
    @SerializedName("Redirection") REDIRECTION(RedirectionActionModel.class),
    @SerializedName("Template") TEMPLATE(TemplateActionModel.class),
    @SerializedName("Email") EMAIL(EmailActionModel.class),
    @SerializedName("Location") LOCATION(LocationActionModel.class),
    @SerializedName("Link") LINK(LinkActionModel.class),
    @SerializedName("Phone") PHONE(PhoneActionModel.class),
    @SerializedName("Attachment") ATTACHMENT(AttachmentActionModel.class),
    @SerializedName("ChatLauncher") CHAT_LAUNCHER(ChatActionModel.class);

    private final Class<? extends BaseActionModel> classOf;

    ActionType(Class<? extends BaseActionModel> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends BaseActionModel> getClassOf() {
        return classOf;
    }
}
