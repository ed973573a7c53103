/*
 * The app's Application class; everything it does at startup it inherits from CoreApp.
 */
package net.evledex

import net.evledex.core.CoreApp

class App : CoreApp()
