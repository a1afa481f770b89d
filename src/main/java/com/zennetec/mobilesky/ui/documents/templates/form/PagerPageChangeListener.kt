package com.zennetec.mobilesky.ui.documents.templates.form

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zennetec.mobilesky.ui.cabrillo.CabrilloBackController
import com.zennetec.mobilesky.utils.FragmentRotationUtils

/**
 * Listens to page swipe events and handles rotation changes for fragments.
 */
class PagerPageChangeListener(
  private val parentFragment: Fragment,
  private val pagerAdapter: FragmentPagerAdapter
) : ViewPager.OnPageChangeListener {

  /**
   * Stays null until the first page is selected, so applyPendingRotation does nothing before then.
   */
  private var currentFragment: Fragment? = null

  /**
   * The parent fragment must implement CabrilloBackController, or this throws
   * ClassCastException.
   */
  private val isRotationDisabled: Boolean
    get() = (parentFragment as CabrilloBackController).isBackEnabled

  /**
   * Applies the rotation settings of [currentFragment] if [isRotationDisabled] is true
   */
  fun applyPendingRotation() {
    // Reapplies the rotation of the last selected page.
    if (currentFragment != null && isRotationDisabled) {
      FragmentRotationUtils.applyRotation(currentFragment, parentFragment.activity)
    }
  }

  override fun onPageSelected(position: Int) {
    currentFragment = pagerAdapter.getItem(position)
    if (isRotationDisabled) {
      FragmentRotationUtils.applyRotation(currentFragment, parentFragment.activity)
    }
  }

  override fun onPageScrollStateChanged(state: Int) {}
  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
}
