/*
 * Plays short haptic patterns through the system Vibrator: single pulses and multi-step waveforms.
 * Each pattern runs only when the vibration setting in the injected preferences is on and the
 * device has a vibrator. The Context functions log the pattern name before vibrating. The View
 * variant uses the view's context and picks its pulse by amplitude support.
 */
package com.qualevel.wrd.utils.extensions

import android.content.Context
import android.content.SharedPreferences
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.getVibration
import com.qualevel.wrd.utils.log.Logger
import org.kodein.di.instance

/**
 * One-shot pulse given as a duration in milliseconds and an amplitude on the 1..255 scale.
 */
private const val LIGHT_DUR: Long = 30
private const val LIGHT_AMPL: Int = 40

fun Context.vibrateLight() {
    if (preferences.getVibration()) {
        Logger.i("vibration light")
        (this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
            .run {
                // The hasVibrator check makes the call a no-op on hardware without a vibrator.
                if (hasVibrator()) vibrate(
                    VibrationEffect.createOneShot(
                        LIGHT_DUR,
                        LIGHT_AMPL
                    )
                )
            }
    }
}

private const val REGULAR_DUR: Long = 40
private const val REGULAR_AMPL: Int = 60

fun Context.vibrateRegular() {
    if (preferences.getVibration()) {
        Logger.i("vibration regular")
        (this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
            .run {
                if (hasVibrator()) vibrate(
                    VibrationEffect.createOneShot(
                        REGULAR_DUR,
                        REGULAR_AMPL
                    )
                )
            }
    }
}






/**
 * Timings and amplitudes pair by index, and zero amplitude is a pause: 30 ms at 50, then 40 ms
 * off, then 30 ms at 100, 100 ms in all.
 */
private val SUCCESS_DUR = longArrayOf(30, 40, 30)
private val SUCCESS_AMPL = intArrayOf(50, 0, 100)

fun Context.vibrateSuccess() {
    if (preferences.getVibration()) {
        Logger.i("vibration success")
        (this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
            .run {
                // A repeat index of -1 plays the waveform once instead of looping from that index.
                if (hasVibrator()) vibrate(
                    VibrationEffect.createWaveform(
                        SUCCESS_DUR,
                        SUCCESS_AMPL,
                        -1
                    )
                )
            }
    }
}







/**
 * Three pulses of falling-then-rising strength separated by two 30 ms pauses, 130 ms in all.
 */
private val ERROR_DUR = longArrayOf(20, 30, 20, 30, 30)
private val ERROR_AMPL = intArrayOf(60, 0, 100, 0, 40)

fun Context.vibrateError() {
    if (preferences.getVibration()) {
        Logger.i("vibration error")
        (this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
            .run {
                if (hasVibrator()) vibrate(
                    VibrationEffect.createWaveform(
                        ERROR_DUR,
                        ERROR_AMPL,
                        -1
                    )
                )
            }
    }
}








/**
 * A stronger pulse, a 60 ms pause, then a weaker pulse, 120 ms in all.
 */
private val WARNING_DUR = longArrayOf(30, 60, 30)
private val WARNING_AMPL = intArrayOf(80, 0, 50)

fun Context.vibrateWarning() {
    if (preferences.getVibration()) {
        Logger.i("vibration warning")
        (this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
            .run {
                if (hasVibrator()) vibrate(
                    VibrationEffect.createWaveform(
                        WARNING_DUR,
                        WARNING_AMPL,
                        -1
                    )
                )
            }
    }
}

fun View.vibrateAlphabetIndex() {
    if (preferences.getVibration()) {
        (context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
            .run {
                if (hasVibrator()) {
                    // With amplitude control a 5 ms pulse at 70 is enough. Without it the
                    // amplitude can't be set, so a longer 50 ms full-strength pulse is used
                    // instead.
                    if (hasAmplitudeControl()) vibrate(VibrationEffect.createOneShot(5, 70))
                    else vibrate(VibrationEffect.createOneShot(50, 255))
                }
            }
    }
}

/**
 * The Kodein container in MyApp supplies this. Every pattern reads the vibration switch through it
 * before touching the Vibrator.
 */
private val preferences: SharedPreferences by MyApp.kodein.instance()

// Function forms of the Context vibrations, for the callers that write vibrateLight(context).
@JvmName("vibrateLightOf") fun vibrateLight(context: Context) = context.vibrateLight()
@JvmName("vibrateSuccessOf") fun vibrateSuccess(context: Context) = context.vibrateSuccess()
@JvmName("vibrateErrorOf") fun vibrateError(context: Context) = context.vibrateError()
@JvmName("vibrateWarningOf") fun vibrateWarning(context: Context) = context.vibrateWarning()
