/*
 * Stores the user's avatar in shared preferences either as an image URL or as one of six tag
 * strings. Each setter removes the other key in the same edit, so after a setter runs only the key
 * it just wrote is present. The URL is read back as is, and the tag is turned into a drawable id.
 */
package com.gartero.breezevip.util

import android.content.Context
import com.gartero.breezevip.R

object AvatarsUtils {

  private const val TAG_AVATAR = "avatar_res_id"
  private const val TAG_AVATAR_URI = "avatar_uri"
  const val AVATAR_01 = "avatar_01"
  const val AVATAR_02 = "avatar_02"
  const val AVATAR_03 = "avatar_03"
  const val AVATAR_04 = "avatar_04"
  const val AVATAR_05 = "avatar_05"
  const val AVATAR_06 = "avatar_06"
  /**
   * Same drawable as AVATAR_06, so a missing or unknown tag looks like the sixth avatar.
   */
  private const val AVATARS_DEFAULT = R.drawable.icon_people6_normal

  @JvmStatic
  fun getAvatarsUrl(context: Context): String? {
    return SharedPreferenceUtil.getString(context, TAG_AVATAR_URI)
  }

  @JvmStatic
  fun setAvatarsUrl(context: Context, avatarUrl: String?) {
    // Removing the tag in the same edit means getAvatarsResId falls back to the default after a
    // URL is saved.
    SharedPreferenceUtil.getPreference(context).edit()
        .remove(TAG_AVATAR)
        .putString(TAG_AVATAR_URI, avatarUrl)
        .apply()
  }

  @JvmStatic
  fun setAvatarsTag(context: Context, avatarTag: String?) {
    SharedPreferenceUtil.getPreference(context).edit()
        .remove(TAG_AVATAR_URI)
        .putString(TAG_AVATAR, avatarTag)
        .apply()
  }

  @JvmStatic
  fun getAvatarsResId(context: Context): Int {
    val avatarTag = SharedPreferenceUtil.getPreference(context)
        .getString(TAG_AVATAR, "")

    // A missing key reads as "", which matches no constant; for example, "avatar_03" gives
    // icon_people3_normal.
    return when (avatarTag) {
      AVATAR_01 -> R.drawable.icon_people1_normal
      AVATAR_02 -> R.drawable.icon_people2_normal
      AVATAR_03 -> R.drawable.icon_people3_normal
      AVATAR_04 -> R.drawable.icon_people4_normal
      AVATAR_05 -> R.drawable.icon_people5_normal
      AVATAR_06 -> R.drawable.icon_people6_normal
      else      -> AVATARS_DEFAULT
    }
  }
}
