/*
 * Decides whether a text view holds sensitive input, judged mostly by its input type and, for card
 * numbers and e-mail, also by its current text. isSensitiveInput tests password, card number,
 * person name, postal address, phone and e-mail in that order and returns true at the first match.
 * Each test runs under SafeCall: when SafeCall reports the object or class disabled the test
 * counts as false, and any throwable goes to SafeCall.handleThrowable and also yields false.
 */
package validation

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView
import safety.SafeCall

object InputValidator {

    /** True when the view takes text of this variation, whatever flags its input type also holds. */
    private fun isTextVariation(view: TextView, variation: Int): Boolean =
        (view.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)) == (InputType.TYPE_CLASS_TEXT or variation)

    /**
     * Strips all whitespace from the view's text, then requires 12 to 19 remaining characters, all
     * digits, with a Luhn sum divisible by 10.
     */
    fun isValidCardNumber(view: TextView): Boolean {
        if (SafeCall.isDisabled(this)) {
            return false
        }
        try {
            val text = ViewText.getText(view)
            val digits = Regex("\\s").replace(text, "")
            val length = digits.length
            // Length is checked before any digit, so short numeric text such as a PIN is rejected
            // without scanning.
            if (length < 12 || length > 19) {
                return false
            }

            // Luhn checksum: every second digit from the right is doubled
            var sum = 0
            var doubleDigit = false
            for (index in length - 1 downTo 0) {
                val c = digits[index]
                if (!Character.isDigit(c)) {
                    return false
                }
                var digit = c.digitToInt()
                if (doubleDigit) {
                    digit *= 2
                    if (digit > 9) {
                        // Reduces a doubled digit above 9 to its digit sum: 7 doubles to 14, and
                        // 14 % 10 + 1 gives 5.
                        digit = digit % 10 + 1
                    }
                }
                sum += digit
                doubleDigit = !doubleDigit
            }
            // For 4111 1111 1111 1111, the doubled positions give 8 plus seven 2s, 22, the others
            // eight 1s, 8, so the sum is 30 and the number passes.
            return sum % 10 == 0
        } catch (e: Throwable) {
            SafeCall.handleThrowable(this, e)
            return false
        }
    }

    @JvmStatic
    fun isSensitiveInput(view: View?): Boolean {
        // This guard checks the class, while each test below checks the object separately, so
        // either being disabled can turn the result false.
        if (SafeCall.isDisabled(InputValidator::class.java)) {
            return false
        }
        try {
            // Null and non-text views are never sensitive.
            if (view !is TextView) {
                return false
            }

            // password input
            val isPassword = if (!SafeCall.isDisabled(this)) {
                try {
                    isTextVariation(view, InputType.TYPE_TEXT_VARIATION_PASSWORD) || view.transformationMethod is PasswordTransformationMethod
                } catch (e: Throwable) {
                    SafeCall.handleThrowable(this, e)
                    false
                }
            } else {
                false
            }
            // The card check runs only when the password test fails, and it reads and parses the
            // view's current text.
            if (isPassword || isValidCardNumber(view)) {
                return true
            }

            // person name input
            val isPersonName = if (!SafeCall.isDisabled(this)) {
                try {
                    isTextVariation(view, InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                } catch (e: Throwable) {
                    SafeCall.handleThrowable(this, e)
                    false
                }
            } else {
                false
            }
            if (isPersonName) {
                return true
            }

            // postal address input
            val isPostalAddress = if (!SafeCall.isDisabled(this)) {
                try {
                    isTextVariation(view, InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS)
                } catch (e: Throwable) {
                    SafeCall.handleThrowable(this, e)
                    false
                }
            } else {
                false
            }
            if (isPostalAddress) {
                return true
            }

            // phone input
            val isPhone = if (!SafeCall.isDisabled(this)) {
                try {
                    // Exact equality, so a phone input carrying any variation or flag bits does
                    // not match here.
                    view.inputType == InputType.TYPE_CLASS_PHONE
                } catch (e: Throwable) {
                    SafeCall.handleThrowable(this, e)
                    false
                }
            } else {
                false
            }
            if (isPhone) {
                return true
            }

            // e-mail input, or text that looks like an e-mail address
            val isEmail = if (!SafeCall.isDisabled(this)) {
                try {
                    if (isTextVariation(view, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
                        true
                    } else {
                        // Even a plain text field counts when its whole current text matches the
                        // e-mail pattern; null or empty text does not.
                        val text = ViewText.getText(view)
                        if (text != null && text.isNotEmpty()) {
                            Patterns.EMAIL_ADDRESS.matcher(text).matches()
                        } else {
                            false
                        }
                    }
                } catch (e: Throwable) {
                    SafeCall.handleThrowable(this, e)
                    false
                }
            } else {
                false
            }
            return isEmail
        } catch (e: Throwable) {
            SafeCall.handleThrowable(InputValidator::class.java, e)
            return false
        }
    }
}
