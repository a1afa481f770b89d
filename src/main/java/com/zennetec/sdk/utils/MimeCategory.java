/*
 * Maps MIME type strings to a coarse document category through a static lookup table that is
 * filled once at class initialisation. fromMimeType falls back to OTHER for anything not listed.
 * Matching is an exact, case-sensitive HashMap lookup.
 */
package com.zennetec.sdk.utils;

import java.util.HashMap;
import java.util.Map;

public enum MimeCategory {
    WORD, EXCEL, POWER_POINT, PDF, MP4, JPEG, OTHER;

    /**
     * Written only by the static block below, then only read by fromMimeType.
     */
    private static Map<String, MimeCategory> mimeTypes = new HashMap<>();

    static {
        // The Word group covers legacy documents, OOXML documents and templates, and their
        // macro-enabled variants.
        mimeTypes.put("application/msword", WORD);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.wordprocessingml.document", WORD);
        mimeTypes.put("application/vnd.ms-word.document.macroEnabled.12", WORD);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.wordprocessingml.template", WORD);
        mimeTypes.put("application/vnd.ms-word.template.macroEnabled.12", WORD);

        // The Excel group also lists the binary, template and add-in macro-enabled variants
        // alongside the standard sheet types.
        mimeTypes.put("application/vnd.ms-excel", EXCEL);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", EXCEL);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.spreadsheetml.template", EXCEL);
        mimeTypes.put("application/vnd.ms-excel.sheet.macroEnabled.12", EXCEL);
        mimeTypes.put("application/vnd.ms-excel.template.macroEnabled.12", EXCEL);
        mimeTypes.put("application/vnd.ms-excel.addin.macroEnabled.12", EXCEL);
        mimeTypes.put("application/vnd.ms-excel.sheet.binary.macroEnabled.12", EXCEL);

        // The PowerPoint group covers presentations, templates, slide shows and add-ins, in both
        // legacy and OOXML forms.
        mimeTypes.put("application/vnd.ms-powerpoint", POWER_POINT);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.presentationml.presentation", POWER_POINT);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.presentationml.template", POWER_POINT);
        mimeTypes.put("application/vnd.openxmlformats-officedocument.presentationml.slideshow", POWER_POINT);
        mimeTypes.put("application/vnd.ms-powerpoint.addin.macroEnabled.12", POWER_POINT);
        mimeTypes.put("application/vnd.ms-powerpoint.presentation.macroEnabled.12", POWER_POINT);
        mimeTypes.put("application/vnd.ms-powerpoint.template.macroEnabled.12", POWER_POINT);
        mimeTypes.put("application/vnd.ms-powerpoint.slideshow.macroEnabled.12", POWER_POINT);

        mimeTypes.put("application/pdf", PDF);
        mimeTypes.put("video/mp4", MP4);
        mimeTypes.put("image/jpeg", JPEG);
    }

    /**
     * A null argument is allowed, because HashMap accepts null keys and none is stored, so it
     * yields OTHER. For example, "image/png" returns OTHER and "video/mp4" returns MP4, while
     * "IMAGE/JPEG" or a type with parameters misses the table.
     */
    public static MimeCategory fromMimeType(String mimeType) {
        MimeCategory category = mimeTypes.get(mimeType);

        return category == null ? OTHER : category;
    }
}
