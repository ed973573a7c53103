package net.evledex.common

import android.app.Activity
import android.content.Context
import android.net.Uri

import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent

import net.evledex.BuildConfig
import net.evledex.R

fun showPrivacyPolicy(activity: Activity) = activity.showUrl(activity.getString(privacyPolicyUrlResId()))

/**
 * Unlike the signup strings, unmapped tenants are not an error here. EVLEDEX, MYBESTSHAPE and any
 * unknown tenant get the default signUp_ URL.
 */
@StringRes
fun privacyPolicyUrlResId(): Int = BuildConfig.TENANT.let {
    when (it) {
        "MULTISPORT" -> R.string.signIn_multisportPrivacyPolicyUrl
        "FITLOVERS" -> R.string.fitlovers_signUp_privacyPolicyUrl
        "SHAPEUP" -> R.string.shapeUp_signUp_privacyPolicyUrl
        "EATRUNLIVE" -> R.string.eatRunLive_signUp_privacyPolicyUrl
        "ROBERRYCFIT" -> R.string.roberrycFit_signUp_privacyPolicyUrl
        "ELLEVATE" -> R.string.ellevate_signUp_privacyPolicyUrl
        "LIFESTYLE" -> R.string.lifestyle_signUp_privacyPolicyUrl
        else -> R.string.signUp_privacyPolicyUrl
    }
}

fun showTermsAndConditions(activity: Activity) = activity.showUrl(activity.getString(termsAndConditionsUrlResId()))

/**
 * The fallback follows the same rule as the privacy policy URL, so EVLEDEX and MYBESTSHAPE share
 * the default regulations URL.
 */
@StringRes
fun termsAndConditionsUrlResId(): Int = BuildConfig.TENANT.let {
    when (it) {
        "MULTISPORT" -> R.string.signIn_multisportServiceRegulationsUrl
        "FITLOVERS" -> R.string.fitlovers_signUp_evledexServiceRegulationsUrl
        "SHAPEUP" -> R.string.shapeUp_signUp_evledexServiceRegulationsUrl
        "EATRUNLIVE" -> R.string.eatRunLive_signUp_serviceRegulationsUrl
        "ROBERRYCFIT" -> R.string.roberrycFit_signUp_serviceRegulationsUrl
        "ELLEVATE" -> R.string.ellevate_signUp_serviceRegulationsUrl
        "LIFESTYLE" -> R.string.lifestyle_signUp_evledexServiceRegulationsUrl
        else -> R.string.signUp_evledexServiceRegulationsUrl
    }
}

/**
 * Uri.parse does not validate, so a malformed string from resources is passed to the custom tab
 * unchanged.
 */
fun Activity.showUrl(url: String) {
    CustomTabsIntent.Builder()
        .build()
        .launchUrl(this, Uri.parse(url))
}

fun Context.showUrl(url: String) {
    CustomTabsIntent.Builder()
        .build()
        .launchUrl(this, Uri.parse(url))
}
