// Stand-in for the Zendesk messaging SDK's locale provider (served only as an .aar): the device locale.
package bh

import java.util.Locale

open class LocaleProvider {
    open fun current(): Locale = Locale.getDefault()
}
