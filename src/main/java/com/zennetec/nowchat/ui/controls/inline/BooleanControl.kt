/*
 * Provides a yes/no inline chat control. configure builds a holder from the boolean message
 * layout, theme stores the theming manager and colours the container, and bind fills in the
 * message and both button labels and wires each button to report its choice. theme must run before
 * bind, because bind reads the lateinit themingManager that theme sets.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.BooleanViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.sdk.mam.ui.views.TextView

class BooleanControl(
    val uiInteractionHandler: UIInteractionHandler
) : InlineControl {

    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
        return BooleanControlViewHolder(inlineControlContainerView)
    }

    inner class BooleanControlViewHolder(parent: ViewGroup) :
        InlineControlViewHolder(parent, R.layout.inline_control_boolean_message) {
        /**
         * Set only in theme. Reading it in bind before theme has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var themingManager: ThemingManager

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            // Any other model type makes this cast throw ClassCastException.
            val booleanModel = model as BooleanViewModel

            // The message text view is themed as a bot bubble before its text is set.
            themingManager.themeChatBubbleTextView(
                itemView.findViewById<TextView>(R.id.textView),
                ThemingManager.Companion.ChatBubbleTheme.BOT_THEME
            )

            holderView.findViewById<TextView>(R.id.textView).text = booleanModel.message
            holderView.findViewById<MaterialButton>(R.id.noButton).text = booleanModel.no
            holderView.findViewById<MaterialButton>(R.id.yesButton).text = booleanModel.yes

            themingManager.themeButtonSecondary(itemView.findViewById<MaterialButton>(R.id.noButton))
            themingManager.themeButtonSecondary(itemView.findViewById<MaterialButton>(R.id.yesButton))

            // Listeners are replaced on every bind, so a recycled holder reports for the model it
            // was most recently bound to.
            holderView.findViewById<MaterialButton>(R.id.noButton).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // No is sent as an Option holding the button label with false as its second
                    // argument, and Yes holds true. The caller's onClick runs after the handler in
                    // both cases.
                    uiInteractionHandler.handleInlineViewModel(model, Option(booleanModel.no, false, false) )
                    onClick.invoke()
                }
            })
            holderView.findViewById<MaterialButton>(R.id.yesButton).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    uiInteractionHandler.handleInlineViewModel(model, Option(booleanModel.yes, true, false) )
                    onClick.invoke()
                }
            })
        }

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
            themingManager.themeBackground(itemView.findViewById(R.id.booleanContainer),
                ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND)
        }
    }
}
