/*
 * An empty base fragment for the app's fragments to extend; it adds no behaviour.
 */
package com.zaltabex.libbasecoreui.mvp

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
