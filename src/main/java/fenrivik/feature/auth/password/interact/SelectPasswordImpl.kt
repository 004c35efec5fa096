/*
 * Checks each submitted password and, if it passes, saves it as a selection. Every action first
 * yields InFlight. It then either saves and emits Valid, or emits PreInvalid followed by Invalid
 * with the reasons. The delayer holds Invalid back so it trails PreInvalid. Length is always
 * checked, but complexity is checked only for the sign-up intention.
 */
package fenrivik.feature.auth.password.interact

import fenrivik.feature.auth.password.PasswordFactory
import fenrivik.feature.auth.password.interact.SelectPasswordFailedReason.NotComplexEnough
import fenrivik.feature.auth.password.interact.SelectPasswordFailedReason.ToShort
import fenrivik.feature.auth.password.selections.PasswordSelection
import fenrivik.feature.auth.password.selections.PasswordSelection.Intention.FOR_SIGN_UP
import fenrivik.feature.auth.password.selections.PasswordSelectionFactory
import fenrivik.feature.auth.password.selections.PasswordSelectionRepository

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import org.threeten.bp.Duration

class SelectPasswordImpl(
    private val intention: PasswordSelection.Intention,
    private val passwordMinLength: Int,
    private val passwordSelectionRepository: PasswordSelectionRepository,
    private val passwordFactory: PasswordFactory,
    private val passwordSelectionFactory: PasswordSelectionFactory,
    private val passValidationDelayer: Function<SelectPasswordEvent, ObservableSource<Any>> =
        PasswordValidationDelayer()
) : ObservableTransformer<SelectPasswordAction, SelectPasswordEvent> {

    override fun apply(upstream: Observable<SelectPasswordAction>): ObservableSource<SelectPasswordEvent> = upstream
        .switchMap { action ->
            Observable.create<SelectPasswordEvent> { emitter ->
                val password = passwordFactory.create(value = action.passwordValue)
                // Reasons gather in check order, so with a minimum of 8 the sign-up input "abc"
                // yields ToShort(8, 3) then NotComplexEnough.
                val reasons = mutableListOf<SelectPasswordFailedReason>()
                if (password.length < passwordMinLength) {
                    reasons += ToShort(minLength = passwordMinLength, actualLength = password.length)
                }
                if (intention == FOR_SIGN_UP) checkPasswordComplexity(action.passwordValue)?.let(reasons::add)
                // Nothing is saved unless every check passed.
                if (reasons.isEmpty()) {
                    val selection = passwordSelectionFactory.create(password, intention)
                    passwordSelectionRepository.save(selection)
                    emitter.onNext(SelectPasswordEvent.Result.Valid)
                } else {
                    // PreInvalid reaches subscribers at once and Invalid about one second later,
                    // because the delayer waits only on Invalid.
                    emitter.onNext(SelectPasswordEvent.Message.PreInvalid)
                    emitter.onNext(SelectPasswordEvent.Result.Invalid(reasons))
                }
            }
                .delay(passValidationDelayer)
                .startWith(SelectPasswordEvent.Message.InFlight)
        }

    // Returns null only when the password has an uppercase and a lowercase letter, a digit and one of the listed symbols.
    fun checkPasswordComplexity(value: String): SelectPasswordFailedReason? {
        // Only these ten characters count as symbols; other punctuation sets no flag.
        val symbols = listOf('!', '@', '#', '$', '%', '^', '&', '*', '(', ')')
        var hasUppercase = false
        var hasLowercase = false
        var hasDigit = false
        var hasSymbol = false

        for (i in 0 until value.length) {
            val c = value[i]
            // The branches are exclusive and tried in order, so each character sets at most one
            // flag; digits and letter case follow Unicode rules, so non-Latin characters count
            // too.
            when {
                c.isDigit() -> hasDigit = true
                c.isUpperCase() -> hasUppercase = true
                c.isLowerCase() -> hasLowercase = true
                symbols.contains(c) -> hasSymbol = true
            }
        }
        return if (hasUppercase && hasLowercase && hasDigit && hasSymbol) null
        else {
            NotComplexEnough
        }
    }

    // Holds back Invalid results by `duration`; every other event passes without delay.
    class PasswordValidationDelayer(
        private val duration: Duration = Duration.ofMillis(1000)
    ) : Function<SelectPasswordEvent, ObservableSource<Any>> {
        /**
         * Each event is held until this one-item observable emits: Invalid waits for duration
         * (1000 ms by default), and all others wait zero ms.
         */
        override fun apply(t: SelectPasswordEvent): ObservableSource<Any> = Observable.just(Any())
            .delay(
                when (t) {
                    is SelectPasswordEvent.Result.Invalid -> duration.toMillis()
                    else -> Duration.ZERO.toMillis()
                },
                TimeUnit.MILLISECONDS
            )
    }
}
