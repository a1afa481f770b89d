package com.zennetec.sdk.offline

import org.jsoup.Jsoup
import org.jsoup.nodes.Element

class HtmlOfflineRewriter(private val attachmentsRepository: OfflineAttachmentRepository) {

    /**
     * Creates a replacement placeholder for a rich text media element
     * and adds the localized message to it
     *
     * @param text {String} The localized string to add to the element
     */
    private fun createPlaceholder(text: String, imageUrl: String): Element {
        val outerDiv = Element("div")
        outerDiv.attr("style", "background-color:#f1f1f1; text-align:center; border-radius:8px; padding-top:46px; padding-bottom:46px; max-width:343px; margin-top: 8px; margin-bottom: 8px")

        val img = Element("img")
        img.attr("src", imageUrl)
        img.attr("width", "60px")
        outerDiv.appendChild(img)

        val textDiv = Element("div")
        textDiv.attr("style", "margin-top: 20px; font-family: sans-serif; color: #637274; font-weight: normal")
        textDiv.append(text)
        outerDiv.appendChild(textDiv)

        return outerDiv
    }

    private fun sourceUrl(element: Element): String? {
        return element.select("source").attr("src")
    }

    private fun mediaUrl(element: Element): String? {
        val src = element.attr("src")
        return if(!src.isNullOrEmpty()) {
            src
        } else {
            //check if a <source> element exists
            sourceUrl(element)
        }
    }

    /**
     * Any colon counts as a scheme, so such a URL is taken as absolute.
     */
    private fun hasScheme(urlStr: String) = urlStr.contains(":")

    private fun isCached(url: String) = attachmentsRepository.getLocalPath(url) != null

    /**
     * The placeholder image's src is offlineCloud, so output passed through rewrite again gains no
     * nested placeholders. Any src starting with "data" is kept as is.
     */
    private fun shouldRewrite(environmentUrl: String, src: String?, offlineCloud: String): Boolean {
        //skip empty urls, the placeholder image itself and data urls
        if(src.isNullOrEmpty() || src.startsWith("data") || src == offlineCloud) return false

        //if the url contains a scheme, assume absolute
        return if(hasScheme(src)) {
            !isCached(src)
        } else {
            //else add the environment url to make url absolute
            !isCached(resolveUrl(src, environmentUrl))
        }
    }

    /**
     * Adds one slash only when path lacks a leading one: base + "img.png" and base + "/img.png"
     * both give "base/img.png".
     */
    private fun resolveUrl(path: String, environmentUrl: String): String {
        return environmentUrl + (if(path.startsWith("/")) "" else "/") + path
    }

    fun rewrite(
        html: String,
        environmentUrl: String,
        offlineString: String,
        offlineCloud: String
    ): String {
        val doc = Jsoup.parse(html)
        // Only video, img and iframe elements whose media is not cached locally get a placeholder.
        // Skipped or cached ones stay unchanged.
        for(element in doc.select("video,img,iframe")) {
            val url = mediaUrl(element)
            if (shouldRewrite(environmentUrl, url, offlineCloud)) {
                element.replaceWith(
                    createPlaceholder(offlineString, offlineCloud)
                )
            }
        }
        return doc.html()
    }
}
