package com.zennetec.sdk.offline;

import java.util.Collections;
import java.util.Map;

/**
 * The values a post-action script gets after an attachment is queued offline (WriteBackScriptRunner
 * serialises each one with Gson): the queued attachment as the document, the redirect URL of the
 * record it belongs to, no parameters, an empty context and the attachment's local id as the result.
 */
public class DocumentRepositoryProvider {

    /**
     * The queued attachment: its local id, content type, local file path and length.
     */
    public static class Attachment {
        private final String localId;
        private final String contentType;
        private final String contentData;
        private final long length;

        Attachment(String localId, String contentType, String contentData, long length) {
            this.localId = localId;
            this.contentType = contentType;
            this.contentData = contentData;
            this.length = length;
        }

        public String getLocalId() {
            return localId;
        }

        public String getContentType() {
            return contentType;
        }

        public String getContentData() {
            return contentData;
        }

        public long getLength() {
            return length;
        }
    }

    private final Attachment document;
    private final String record;

    public DocumentRepositoryProvider(String contentType, String contentData, long length, String localId,
                                      String redirectUrl) {
        this.document = new Attachment(localId, contentType, contentData, length);
        this.record = redirectUrl;
    }

    public Attachment getDocument() {
        return document;
    }

    public String getRecord() {
        return record;
    }

    public Map<String, String> getParameters() {
        return Collections.emptyMap();
    }

    public Map<String, String> getContext() {
        return Collections.emptyMap();
    }

    public String getResult() {
        return document.getLocalId();
    }
}
