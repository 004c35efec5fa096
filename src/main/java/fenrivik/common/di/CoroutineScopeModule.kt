/*
 * Builds coroutine scopes on the main or IO dispatcher, and each call returns a new scope.
 */
package fenrivik.common.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class CoroutineScopeModule {

    fun provideCoroutineScopeUI(): CoroutineScope = CoroutineScope(Dispatchers.Main)


    fun provideCoroutineScopeIO(): CoroutineScope = CoroutineScope(Dispatchers.IO)
}
