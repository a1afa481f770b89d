package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.InlineControl
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * Serializable, so Id and every subclass field must be serializable too.
 */
abstract class InlineViewModel(
  id: Id,
  alignment: Alignment = Alignment.START,
  avatarPath: String? = null,
  date: Long? = null,
  @SuppressWarnings("Detekt.UndocumentedPublicProperty") val accessibilityString: String?,
  @SuppressWarnings("Detekt.UndocumentedPublicProperty") val accessibilityStringRes: Int? = null
) : Serializable {

  @SuppressWarnings("Detekt.UndocumentedPublicProperty")
  val id: Id = id
  @SuppressWarnings("Detekt.UndocumentedPublicProperty")
  val alignment: Alignment = alignment
  /**
   * avatarPath and date are vars and can change after construction.
   */
  @SuppressWarnings("Detekt.UndocumentedPublicProperty")
  var avatarPath: String? = avatarPath
  @SuppressWarnings("Detekt.UndocumentedPublicProperty")
  var date: Long? = date

  /**
   * Returns true if the view models represent the same visual representation in the UI.
   *
   * The id field is dismissed.
   */
  abstract fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean

  abstract val controlClass: KClass<out InlineControl>

  /**
   * Both parts default to null, so any two Id() instances are equal as data classes.
   */
  @SuppressWarnings("Detekt.UndocumentedPublicClass")
  @JsonClass(generateAdapter = true)
  data class Id(val messageId: String? = null, val otherId: String? = null) : Serializable {
    companion object {
      /**
       * otherId of the bubbles that a message gives on the client's and on the server's side.
       */
      object Role {
        const val CLIENT = "client"
        const val SERVER = "server"
      }
    }
  }
}
