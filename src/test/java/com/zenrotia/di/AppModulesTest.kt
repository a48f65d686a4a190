/*
 * Checks that the Koin graph which StartRule starts can build every definition it registers. The
 * test signs in, then asks GlobalContext for each definition by its primary type and qualifier,
 * and collects one line for each definition that fails.
 */
package com.zenrotia.di

import com.zenrotia.StartRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.error.NoParameterFoundException
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppModulesTest {
    @get:Rule
    val rule = StartRule()

    /**
     * Every definition of the modules App starts can be made: what each one asks for is defined.
     * Those that take their values from the screen (parametersOf) are made as far as their
     * parameters. Signed in, as the screens that ask for them are.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        rule.signIn()
        val koin = GlobalContext.get()
        // Several registry keys can point at one bean definition, so distinct() asks for each
        // definition only once.
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().mapNotNull { d ->
            val error = runCatching { koin.get<Any>(d.primaryType, d.qualifier) }.exceptionOrNull()
            // A NoParameterFoundException anywhere in the cause chain means resolution got as far
            // as the parametersOf values, so that definition passes.
            if (error == null || generateSequence(error) { it.cause }.any { it is NoParameterFoundException }) null
            else "${d.primaryType.simpleName}: ${generateSequence(error) { it.cause }.last()}"
        }
        // Comparing against an empty list puts every failing definition into the one assertion
        // message.
        assertEquals(emptyList<String>(), failures)
    }
}
