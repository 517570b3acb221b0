/*
 * Fragment extensions for toasts, the soft keyboard, navigation, fragment results and fragment
 * transactions. navigateBack hides the keyboard, then pops the NavController back stack, and when
 * nothing is left it calls exitModule. exitModule pops the fragment manager two levels above the
 * NavHostFragment that hosts this fragment. openMainActivity starts MainActivity as a new task and
 * clears the existing one.
 */
package com.torvabex.wbcapsule.utils

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.torvabex.wbcapsule.presentation.ui.MainActivity

fun Fragment.showToast(toastMsg: Int, toastTime: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(requireContext(), getString(toastMsg), toastTime).show()
}

fun Fragment.showAlert() {
    val dialog = AlertDialog.Builder(requireActivity()).create()
    dialog.setTitle("Alert Title")
    dialog.setMessage("Alert Message")
}

fun Fragment.hideKeyboard() {
    // With no view, both keyboard helpers do nothing.
    view?.also {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

fun Fragment.showKeyboard() {
    view?.also { view ->
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, 0)
    }
}

fun Fragment.navigateTo(navDirections: NavDirections) {
    findNavController().navigate(navDirections)
}

fun Fragment.navigateBack() {
    hideKeyboard()
    // popBackStack returns false when no destination is left to pop.
    if (!findNavController().popBackStack()) {
        exitModule()
    }
}

fun Fragment.openMainActivity() {
    val intent = Intent(requireContext(), MainActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Fragment.exitModule(gotoMain: Boolean = false) {
    // The cast expects a direct NavHostFragment parent, and any exception here is swallowed, so
    // the call then does nothing.
    try {
        (parentFragment as NavHostFragment).parentFragment?.parentFragmentManager?.popBackStack()
    } catch (ex: Exception) {
        //just ignore
    }
}

/**
 * The same key serves as the result request key and as the bundle key holding the string.
 */
fun Fragment.setNavigationResult(result: String, key: String) =
    setFragmentResult(key, bundleOf(key to result))

fun Fragment.showFragment(fragment: Fragment, containerViewId: Int){
    // The transaction waits until this fragment is resumed, and the fragment's simple class name
    // is used as both its tag and its back stack name.
    lifecycleScope.launchWhenResumed {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(containerViewId, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }
}
