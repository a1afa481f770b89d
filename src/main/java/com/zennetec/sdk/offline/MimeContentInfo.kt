/*
 * Holds an open file stream with its MIME string, and splits that string into a type and a
 * charset.
 */
package com.zennetec.sdk.offline

import java.io.FileInputStream

class MimeContentInfo (private val stream: FileInputStream, private val mimeString: String) {
    fun getCharset(): String? {
        // For "text/html; charset=UTF-8" this gives "UTF-8"; without a match the result is null.
        return ".+charset=([^;]+)"
            .toRegex(RegexOption.IGNORE_CASE)
            .find(mimeString)
            ?.groupValues
            ?.get(1)
    }

    fun getMimeType(): String {
        return mimeString.split(";")[0]
    }

    fun getStream(): FileInputStream {
        return stream
    }
}
