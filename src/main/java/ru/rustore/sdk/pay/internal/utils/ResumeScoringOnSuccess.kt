/*
 * Callback that resumes device scoring for any ReactiveResult without inspecting it. It is the
 * counterpart of PauseScoringOnError.
 */
package ru.rustore.sdk.pay.internal.utils

import ru.rustore.sdk.pay.internal.security.data.DeviceScoringRepository
import ru.rustore.sdk.reactive.core.ReactiveResult

internal class ResumeScoringOnSuccess(
    private val deviceScoringRepository: DeviceScoringRepository
) : (ReactiveResult<*>) -> Unit {

    override fun invoke(it: ReactiveResult<*>) {
        deviceScoringRepository.scoring.resume()
    }
}
