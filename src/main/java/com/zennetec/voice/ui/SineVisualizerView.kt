/*
 * Draws an animated sine wave across the view, with an optional microphone bar whose filled height
 * follows amplitude. An ObjectAnimator keeps changing startingPhase; each update rebuilds wavePath
 * from the current size, phase and amplitude, then redraws. onSizeChanged recomputes the center,
 * the point count and the wave height, then recreates the animator so its end value matches the
 * new width. Callers set amplitude, and micWidthDp/micHeightDp to show the bar.
 */
package com.zennetec.voice.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.zennetec.snowchat.R
import kotlin.math.PI
import kotlin.math.sin

/**
 * This View draws a sine wave and a microphone level indicator
 */
internal class SineVisualizerView
/**
 * The primary constructor; the two-argument constructor below passes defStyle 0.
 */
constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
    View(context, attrs, defStyle) {
    fun setVoiceInputWaveColor(color: Int) {
        voiceInputWavePaint = createPaint(color, Paint.Style.STROKE)
    }

    fun setMicColor(color: Int) {
        micPaint = createPaint(color)
    }

    companion object {
    }

    var yCenter = 0f
    var xCenter = 0f
    var maxWaveHeightPixels = 0
    private val wavePath = Path()
    var totalDataPoints = 0
    // Written by the animator through its setter, found by the name "startingPhase"; @Keep keeps
    // that setter from being stripped.
    @Keep
    var startingPhase = 0
    private var voiceInputWavePaint: Paint
    private var micPaint: Paint
    private var whitePaint: Paint



    private fun refreshWave() {
        buildWavePath()
    }

    // The mic bar is drawn only when both values are nonzero.
    var micHeightDp = 0
    var micWidthDp = 0

    private fun createPaint(color: Int, style: Paint.Style = Paint.Style.FILL): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = style
        paint.strokeWidth = 8f
        paint.color = color
        return paint
    }

    var amplitude: Float = 0f

    // Animates startingPhase up to totalDataPoints over five seconds, linearly, repeating forever.
    // During init totalDataPoints is still 0.
    private fun createAnimator(): ObjectAnimator {
        val anim = ObjectAnimator.ofInt(this, "startingPhase", totalDataPoints)
        anim.duration = 5000
        anim.repeatCount = ValueAnimator.INFINITE
        anim.interpolator = LinearInterpolator()
        anim.addUpdateListener {
            refreshWave()
            invalidate()
        }

        anim.start()
        return anim
    }

    // Places one vertex every 10 px. numHumps is a point count per sine cycle, so the wave has six
    // cycles across the width; adding startingPhase to the index shifts the wave as it animates.
    private fun buildWavePath() {
        if (totalDataPoints == 0) {
            return
        }
        wavePath.reset()
        wavePath.moveTo(0f, yCenter)
        var k = startingPhase
        // For a width of 1000, totalDataPoints is 100 and numHumps is 16.67, so one cycle spans
        // about 167 px.
        val numHumps = totalDataPoints / 6f
        val deltaRadMultiple = (2.0 * PI) / numHumps

        for(i in (0..totalDataPoints)) {
            val x = i*10
            val distanceFromXCenter = Math.abs(xCenter - x)
            val sineValueToUse = k
            k += 1
            // shrinks the wave with distance from xCenter
            val amplitudeFromXPosition =
                (xCenter - distanceFromXCenter) / (xCenter)
            // The taper factor is 1 at xCenter and 0 at both edges, so the peak height is
            // amplitude times h/8 only at the middle.
            val y = (amplitude * maxWaveHeightPixels) * amplitudeFromXPosition * sin((sineValueToUse%numHumps) * deltaRadMultiple)
            wavePath.lineTo(x.toFloat(), (yCenter + y).toFloat())
        }
        wavePath.moveTo(width.toFloat(), yCenter)
        wavePath.close()
    }

    private var animator: ValueAnimator

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(wavePath, voiceInputWavePaint)
        if (micWidthDp != 0 && micHeightDp != 0) {
            val micLeft = xCenter - (micWidthDp / 2)
            val micRight = xCenter + (micWidthDp / 2)
            val micBottom = yCenter + (micHeightDp / 2)
            // Integer math: with micHeightDp 50, scale is 4, so the top sits 30 px above center
            // and the bottom 25 px below.
            val scale = 200 / micHeightDp
            val micTop = yCenter - (120/scale)
            canvas.drawRect(micLeft, micTop, micRight, micBottom, whitePaint)
            // Fills from the bottom upward; an amplitude of 0.5 colors the lower half of the white
            // bar.
            canvas.drawRect(micLeft, micBottom - ((micBottom - micTop) * amplitude), micRight, micBottom, micPaint)
        }
    }
    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }



    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        yCenter = h / 2f
        xCenter = width / 2f
        // One wave vertex per 10 px of width, matching the x step in buildWavePath.
        totalDataPoints = width / 10
        animator.cancel()
        animator = createAnimator()
        animator.start()
        maxWaveHeightPixels = h / 8
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        animator = createAnimator()
        voiceInputWavePaint = createPaint(ContextCompat.getColor(context, R.color.voice_input_wave_animation_color), Paint.Style.STROKE)
        micPaint = createPaint(ContextCompat.getColor(context, R.color.voice_input_microphone_animation_color))
        whitePaint = createPaint(ContextCompat.getColor(context, R.color.white))
    }
}
