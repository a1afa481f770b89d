/*
 * Chooses the drawable and accessibility label for a Cabrillo button. It uses the back icon by
 * default, an icon looked up by image name, or uppercase text rendered from the title.
 */
package com.zennetec.mobilesky.ui.cabrillo

import android.graphics.drawable.Drawable
import androidx.core.util.Pair
import com.zennetec.cabrillo.CabrilloButton
import java.util.Locale

class ButtonIconResolver(
    private val cabrilloButtonIcons: CabrilloIconProvider,
    private val cabrilloHomeButtonGeneratorHelper: HomeButtonFactory
) {

    fun resolveIcon(button: CabrilloButton?): Pair<Drawable?, String> {
        val hasImageName = button?.imageName != null && button.imageName?.isNotEmpty() == true
        val hasTitle = button?.title != null && button.title?.isNotEmpty() == true
        val isBackTitle = button?.title?.equals("back", ignoreCase = true)?:false
        val isBackImage = button?.imageName?.equals("back", ignoreCase = true)?:false

        // The back pair stays for a null button, a title or image name equal to "back" in any
        // case, a button with neither field, or a null icon lookup.
        var icon: Pair<Drawable?, String> = cabrilloHomeButtonGeneratorHelper.getBackButton()
        if (isBackTitle) {
            // back button; keep the default back icon
        } else if (isBackImage) {
            // back button; keep the default back icon
        } else if (hasImageName) {
            icon = cabrilloButtonIcons.getIcon(button?.imageName, button?.textColor)
                ?: icon
        } else if (hasTitle) {
            // For example, the title "Done" draws "DONE" while the label stays "Done".
            val buttonLabel = button?.title ?: ""
            icon = cabrilloHomeButtonGeneratorHelper.createTextDrawable(button?.title?.uppercase(
                Locale.getDefault()
            ))
                .let { Pair(it, buttonLabel) }
        }
        return icon
    }
}
