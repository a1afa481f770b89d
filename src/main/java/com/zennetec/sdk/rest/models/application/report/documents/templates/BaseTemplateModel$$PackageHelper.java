/*
 * Gives static read and write access to eight fields of a BaseTemplateModel from outside its
 * package: buttons, hideFilters, id, name, shouldRequestServerFilters, showFavorites, title and
 * type. Each $FG$ method returns the field as stored, and each $FS$ method assigns the given value
 * directly, with no checks. A caller that reads and then writes every field in turn moves a
 * model's whole state. The class holds no state of its own.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

/**
 * Parceler's package helper: gives the parcel wrappers of subclasses in other packages access to
 * the package-private fields of BaseTemplateModel.
 */
public final class BaseTemplateModel$$PackageHelper {

    /**
     * Private, so no instance can be made; every method is static.
     */
    private BaseTemplateModel$$PackageHelper() {
    }

    /**
     * Returns the model's own list, not a copy, so changes made through it show up in the model.
     */
    public static java.util.List<com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel> accessBaseTemplateModel$FG$buttons(BaseTemplateModel target) {
        return target.buttons;
    }

    /**
     * Stores the given list itself, so later changes to that list show up in the model; null
     * leaves the model with no list.
     */
    public static void accessBaseTemplateModel$FS$buttons(BaseTemplateModel target, java.util.List<com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel> value) {
        target.buttons = value;
    }

    public static boolean accessBaseTemplateModel$FG$hideFilters(BaseTemplateModel target) {
        return target.hideFilters;
    }

    public static void accessBaseTemplateModel$FS$hideFilters(BaseTemplateModel target, boolean value) {
        target.hideFilters = value;
    }

    public static String accessBaseTemplateModel$FG$id(BaseTemplateModel target) {
        return target.id;
    }

    public static void accessBaseTemplateModel$FS$id(BaseTemplateModel target, String value) {
        target.id = value;
    }

    public static String accessBaseTemplateModel$FG$name(BaseTemplateModel target) {
        return target.name;
    }

    public static void accessBaseTemplateModel$FS$name(BaseTemplateModel target, String value) {
        target.name = value;
    }

    public static boolean accessBaseTemplateModel$FG$shouldRequestServerFilters(BaseTemplateModel target) {
        return target.shouldRequestServerFilters;
    }

    public static void accessBaseTemplateModel$FS$shouldRequestServerFilters(BaseTemplateModel target, boolean value) {
        target.shouldRequestServerFilters = value;
    }

    public static boolean accessBaseTemplateModel$FG$showFavorites(BaseTemplateModel target) {
        return target.showFavorites;
    }

    public static void accessBaseTemplateModel$FS$showFavorites(BaseTemplateModel target, boolean value) {
        target.showFavorites = value;
    }

    public static String accessBaseTemplateModel$FG$title(BaseTemplateModel target) {
        return target.title;
    }

    public static void accessBaseTemplateModel$FS$title(BaseTemplateModel target, String value) {
        target.title = value;
    }

    public static TemplateType accessBaseTemplateModel$FG$type(BaseTemplateModel target) {
        return target.type;
    }

    public static void accessBaseTemplateModel$FS$type(BaseTemplateModel target, TemplateType value) {
        target.type = value;
    }
}
