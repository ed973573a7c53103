/*
 * The Dagger graph for the core: the builder binds Resources, Context, the URL wrappers and the
 * timeouts as instances, CoreModule derives the Locale from those Resources, and the subcomponent
 * shares all of it. Every builder method must be called before build, or Dagger's generated
 * builder throws.
 */
package net.evledex.core.di

import android.content.Context
import android.content.res.Resources

import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import java.util.Locale

import javax.inject.Singleton

import net.evledex.api.core.AuthBaseUrl
import net.evledex.api.core.AuthMultisportBaseUrl
import net.evledex.api.core.BaseUrl
import net.evledex.api.core.SpotifyBaseUrl
import net.evledex.api.core.TimeoutsConfig
import net.evledex.core.CoreApp
import net.evledex.core.intercom.IntercomManager

@Singleton
@Component(modules = [CoreModule::class])
interface CoreComponent {

    /**
     * The subcomponent sees every parent binding, including the singletons.
     */
    fun baseSubComponentBuilder(): CoreSubComponent.Builder

    /**
     * Fills CoreApp's injected members from this graph.
     */
    fun inject(app: CoreApp)

    @Component.Builder
    interface Builder {
        @BindsInstance fun resources(resources: Resources): Builder
        @BindsInstance fun context(context: Context): Builder
        // Dagger binds by type, so these wrappers keep the URLs apart where plain Strings would
        // clash.
        @BindsInstance fun baseUrl(baseUrl: BaseUrl): Builder
        @BindsInstance fun authBaseUrl(authBaseUrl: AuthBaseUrl): Builder
        @BindsInstance fun spotifyBaseUrl(spotifyBaseUrl: SpotifyBaseUrl): Builder
        @BindsInstance fun authMultisportBaseUrl(authMultisportBaseUrl: AuthMultisportBaseUrl): Builder
        @BindsInstance fun timeoutsConfig(timeoutsConfig: TimeoutsConfig): Builder
        fun build(): CoreComponent
    }
}

@Subcomponent
interface CoreSubComponent {

    /**
     * Works without a module, since IntercomManager has an injectable constructor.
     */
    fun intercomManager(): IntercomManager

    @Subcomponent.Builder
    interface Builder {
        fun build(): CoreSubComponent
    }
}

@Module
object CoreModule {

    /** The app's locale when asked: after Lingver.init, the one it set. */
    @Provides
    fun locale(resources: Resources): Locale = resources.configuration.locales[0]
}
