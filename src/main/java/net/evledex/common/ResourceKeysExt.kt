/*
 * Maps the build's tenant value to that tenant's signup consent and data-administrator string
 * resources. Each function reads BuildConfig.TENANT and picks a resource id with a when over nine
 * tenant names; MULTISPORT uses the benefit_ strings. Any other tenant throws
 * IllegalStateException, and it does so only when the function is called, not at app start. All
 * three functions list the same tenants, so a new tenant needs a branch in each one.
 */
package net.evledex.common

import net.evledex.BuildConfig
import net.evledex.R

/**
 * Resolves the data-processing consent text, for example TENANT "SHAPEUP" gives
 * R.string.shapeup_signup_acceptProcessData.
 */
fun acceptProcessDataResId() = BuildConfig.TENANT.let {
    when (it) {
        "EVLEDEX" -> R.string.evledex_signup_acceptProcessData
        "MULTISPORT" -> R.string.benefit_signup_acceptProcessData
        "FITLOVERS" -> R.string.fitlovers_signup_acceptProcessData
        "SHAPEUP" -> R.string.shapeup_signup_acceptProcessData
        "EATRUNLIVE" -> R.string.eatrunlive_signup_acceptProcessData
        "ROBERRYCFIT" -> R.string.roberrycfit_signup_acceptProcessData
        "ELLEVATE" -> R.string.ellevate_signup_acceptProcessData
        "MYBESTSHAPE" -> R.string.mybestshape_signup_acceptProcessData
        "LIFESTYLE" -> R.string.lifestyle_signup_acceptProcessData

        else -> throw IllegalStateException("Unknown BuildConfig.TENANT:${BuildConfig.TENANT}")
    }
}

/**
 * Resolves the push-notification consent text, with the same tenant branches and the same failure
 * on an unknown tenant.
 */
fun acceptPushResId() = BuildConfig.TENANT.let {
    when (it) {
        "EVLEDEX" -> R.string.evledex_signup_acceptPush
        "MULTISPORT" -> R.string.benefit_signup_acceptPush
        "FITLOVERS" -> R.string.fitlovers_signup_acceptPush
        "SHAPEUP" -> R.string.shapeup_signup_acceptPush
        "EATRUNLIVE" -> R.string.eatrunlive_signup_acceptPush
        "ROBERRYCFIT" -> R.string.roberrycfit_signup_acceptPush
        "ELLEVATE" -> R.string.ellevate_signup_acceptPush
        "MYBESTSHAPE" -> R.string.mybestshape_signup_acceptPush
        "LIFESTYLE" -> R.string.lifestyle_signup_acceptPush
        else -> throw IllegalStateException("Unknown BuildConfig.TENANT:${BuildConfig.TENANT}")
    }
}

/**
 * Resolves the text naming the data administrator, again throwing for an unknown tenant.
 */
fun dataAdministratorResId() = BuildConfig.TENANT.let {
    when (it) {
        "EVLEDEX" -> R.string.evledex_signup_dataAdministrator
        "MULTISPORT" -> R.string.benefit_signup_dataAdministrator
        "FITLOVERS" -> R.string.fitlovers_signup_dataAdministrator
        "SHAPEUP" -> R.string.shapeup_signup_dataAdministrator
        "EATRUNLIVE" -> R.string.eatrunlive_signup_dataAdministrator
        "ROBERRYCFIT" -> R.string.roberrycfit_signup_dataAdministrator
        "ELLEVATE" -> R.string.ellevate_signup_dataAdministrator
        "MYBESTSHAPE" -> R.string.mybestshape_signup_dataAdministrator
        "LIFESTYLE" -> R.string.lifestyle_signup_dataAdministrator
        else -> throw IllegalStateException("Unknown BuildConfig.TENANT:${BuildConfig.TENANT}")
    }
}
