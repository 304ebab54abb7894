package ru.rustore.sdk.pay.internal.utils

import ru.rustore.sdk.pay.internal.security.data.DeviceScoringRepository

internal class PauseScoringOnError(
    private val deviceScoringRepository: DeviceScoringRepository
) : (Throwable) -> Unit {

    /**
     * The error type is not inspected; every error pauses scoring.
     */
    override fun invoke(it: Throwable) {
        deviceScoringRepository.scoring.pause()
    }
}
