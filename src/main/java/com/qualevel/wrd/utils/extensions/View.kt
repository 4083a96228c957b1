/*
 * Extension helpers for Android views and related pieces: visibility toggles, unit conversion from
 * the system display metrics, tint and size animations, keyboard handling, Realm transactions,
 * Gson and Glide shortcuts, and icons loaded from PDF assets. Each animation helper builds a
 * ValueAnimator, starts it at once and returns it wrapped in AnimatePropsWrapper. Icon loading
 * follows one path: getBitmapPdf asks getIconFile for a cached copy of the PDF, which is copied
 * out of the assets' icons folder on first use. It then renders page 0 at double size and passes
 * the bitmap through fixBitmapColors. The conversions read Resources.getSystem(), so they follow
 * the device screen and not a context's own configuration.
 */
package com.qualevel.wrd.utils.extensions

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.system.ErrnoException
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.qualevel.wrd.utils.extended.SafeClickListener
import com.qualevel.wrd.utils.log.Logger
import io.realm.Realm
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.Normalizer
import java.util.Locale
import java.util.Stack
import kotlin.math.round

/**
 * A RuntimeException from the input service or the focus change is swallowed, so calling this on a
 * detached view has no effect beyond losing the keyboard request.
 */
fun View.hideKeyboard() {
    try {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
        clearFocus()
    } catch (e: RuntimeException) {
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

// Function forms of the three above, for the callers that write visible(view).
@JvmName("visibleOf") fun visible(view: View) = view.visible()
@JvmName("invisibleOf") fun invisible(view: View) = view.invisible()
@JvmName("goneOf") fun gone(view: View) = view.gone()

fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

/**
 * Multiplies by the system density and truncates; at density 2.75, 8 dp gives 22.0, which becomes
 * 22 px.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Divides by scaledDensity, which includes the user's font scale, so the result is in sp and not
 * dp.
 */
fun Float.pxToSp(): Float = (this / Resources.getSystem().displayMetrics.scaledDensity)

// Function forms of the three above, for the callers that write dpToPx(8) or pxToSp(size).
@JvmName("dpToPxOf") fun dpToPx(dp: Int): Int = dp.dpToPx()
@JvmName("dpToPxOfFloat") fun dpToPx(dp: Float): Int = dp.dpToPx()
@JvmName("pxToSpOf") fun pxToSp(px: Float): Float = px.pxToSp()

/**
 * Uses densityDpi over the 160 dpi baseline; at 420 dpi the factor is 2.625, so 100 px gives about
 * 38.1 dp.
 */
fun Float.pxToDp(): Float =
    (this / (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))

fun Int.pxToDp(): Int =
    (this / (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()

/**
 * applyDimension with COMPLEX_UNIT_SP applies the font scale, and toInt truncates the fraction.
 */
fun Float.spToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun ImageView.animateTintColorInt(
    colorFromInt: Int,
    colorToInt: Int,
    duration: Long = 300L,
    interpolator: TimeInterpolator = LinearInterpolator()
): AnimatePropsWrapper {
    // ArgbEvaluator blends each channel separately, so the in-between frames are mixed colours
    // rather than integer steps between the two packed values.
    val anim = ValueAnimator.ofObject(ArgbEvaluator(), colorFromInt, colorToInt)
    anim.duration = duration
    anim.interpolator = interpolator
    anim.addUpdateListener { valueAnimator ->
        val color = valueAnimator.animatedValue as Int
        // SRC_IN keeps the image's alpha shape and replaces its colour, so transparent pixels stay
        // transparent.
        setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
    anim.start()
    return AnimatePropsWrapper(anim)
}

fun ImageView.animateTint(
    @ColorRes colorFrom: Int,
    @ColorRes colorTo: Int,
    duration: Long = 300L,
    interpolator: TimeInterpolator = LinearInterpolator()
): AnimatePropsWrapper {
    // Resolves both colour resources once, up front; a theme change during the animation does not
    // alter the colours.
    return animateTintColorInt(
        context.getColorCompat(colorFrom),
        context.getColorCompat(colorTo),
        duration,
        interpolator
    )
}

fun TextView.animateTint(
    @ColorRes colorFrom: Int,
    @ColorRes colorTo: Int,
    duration: Long = 300L,
    interpolator: TimeInterpolator = LinearInterpolator()
): AnimatePropsWrapper {
    val anim = ValueAnimator.ofObject(
        ArgbEvaluator(),
        context.getColorCompat(colorFrom),
        context.getColorCompat(colorTo)
    )
    anim.duration = duration
    anim.interpolator = interpolator
    anim.addUpdateListener { valueAnimator ->
        val color = valueAnimator.animatedValue as Int
        setTextColor(color)
    }
    anim.start()
    return AnimatePropsWrapper(anim)
}

fun View.animateWidthToZero(
    duration: Long = 300L,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
): AnimatePropsWrapper {
    val anim = ValueAnimator.ofInt(layoutParams.width, 0)
    anim.duration = duration
    anim.interpolator = interpolator
    anim.addUpdateListener { valueAnimator ->
        val value = valueAnimator.animatedValue as Int
        layoutParams.width = value
        requestLayout()
    }
    anim.start()
    return AnimatePropsWrapper(anim)
}

fun View.animateWidthToWrapContent(
    duration: Long = 300L,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
): AnimatePropsWrapper {
    // MeasureSpec value 0 means UNSPECIFIED with size 0, so measuredWidth becomes the width the
    // view wants with no parent limit.
    measure(0, 0)
    // The end value comes from the measurement taken before the start; content that changes during
    // the animation is not followed.
    val anim = ValueAnimator.ofInt(layoutParams.width, measuredWidth)
    anim.duration = duration
    anim.interpolator = interpolator
    anim.addUpdateListener { valueAnimator ->
        val value = valueAnimator.animatedValue as Int
        layoutParams.width = value
        requestLayout()
    }
    anim.start()
    return AnimatePropsWrapper(anim)
}

fun View.animateHeightToWrapContent(
    duration: Long = 300L,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    onUpdate: (Int) -> Unit = {},
    onEnd: () -> Unit = {}
): AnimatePropsWrapper {
    measure(0, 0)
    // Starts from the laid-out height, not layoutParams.height, so it works even when the params
    // hold WRAP_CONTENT or MATCH_PARENT.
    val anim = ValueAnimator.ofInt(height, measuredHeight)
    anim.duration = duration
    anim.interpolator = interpolator
    anim.addUpdateListener { valueAnimator ->
        val value = valueAnimator.animatedValue as Int
        // onUpdate sees each value before it is written to layoutParams and layout is requested.
        onUpdate.invoke(value)
        layoutParams.height = value
        requestLayout()
    }
    anim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator) {}

        // Android also calls onAnimationEnd after a cancel, so onEnd runs whether the animation
        // finishes or is cancelled.
        override fun onAnimationEnd(p0: Animator) {
            onEnd.invoke()
        }

        override fun onAnimationCancel(p0: Animator) {}

        override fun onAnimationRepeat(p0: Animator) {

        }
    })
    anim.start()
    return AnimatePropsWrapper(anim)
}

fun Realm.execute(block: (Realm) -> Unit) {
    use {
        it.executeTransactionAsync { realm ->
            block(realm)
        }
    }
}

/**
 * onSuccess is the first parameter with a default, so callers can pass only a trailing block.
 */
fun Realm.execute(onSuccess: () -> Unit = { }, block: (Realm) -> Unit) {
    use {
        it.executeTransactionAsync({ realm ->
            block(realm)
        }, {
            onSuccess()
        }, { throwable ->
            throw throwable
        })
    }
}

fun EditText.showSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT is a soft request; the system may decline it, for example when the view does
    // not hold focus.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * The matching views are collected once, here; views of type T added to the group later are not
 * included.
 */
inline fun <reified T : View> ViewGroup.doFunctionOnTouch(noinline action: View.() -> Unit) {
    val arrayOfViews = arrayListOf<T>()
    getAllViewsOfType(arrayOfViews, this)

    setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            hideKeyboard()
            arrayOfViews.forEach {
                action.invoke(it)
            }
            true
        } else {
            false
        }
    }
}

/**
 * reified T lets the is T check work at runtime, which an erased type parameter would not allow.
 */
inline fun <reified T> getAllViewsOfType(arrayOfViews: ArrayList<T>, view: ViewGroup) {
    val stack = Stack<View>()
    // The root view itself is never tested, only its descendants, which are walked depth first
    // with an explicit stack instead of recursion.
    stack.addAll((0 until view.childCount).map { view.getChildAt(it) })
    while (!stack.isEmpty()) {
        val child = stack.pop()
        if (child is T) {
            arrayOfViews += child
        }

        if (child is ViewGroup) {
            stack.addAll((0 until child.childCount).map { child.getChildAt(it) })
        }
    }
}

fun Bitmap.toGreyscale(): Bitmap {
    val grey = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(grey)
    val paint = Paint()
    val colorMatrix = ColorMatrix()
    // Saturation 0 turns every pixel grey.
    colorMatrix.setSaturation(0f)
    // Alpha 120 of 255 (about 47%) also makes the result semi-transparent, not just grey.
    paint.alpha = 120
    paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
    canvas.drawBitmap(this, 0f, 0f, paint)
    return grey
}

fun Activity.getRootView(): View {
    // android.R.id.content is the frame that holds the activity's set content view.
    return findViewById<View>(android.R.id.content)
}

fun Activity.isKeyboardOpen(): Boolean {
    val r = Rect()
    getRootView().getWindowVisibleDisplayFrame(r)
    val screenHeight = getRootView().height
    // The height lost from the visible frame is taken to be the keyboard's height.
    var keypadHeight: Int = screenHeight - r.height()
    // Any loss over 50 dp counts as open; at density 3 that is a gap of more than 150 px.
    return keypadHeight > Math.round(50.dpToPx().toDouble())
}

inline fun <reified T> Gson.fromJson(json: String): T =
    this.fromJson<T>(json, object : TypeToken<T>() {}.type)

inline fun <reified T> Gson.fromJson(json: JsonElement): T =
    this.fromJson<T>(json, object : TypeToken<T>() {}.type)

fun RequestBuilder<Drawable>.onLoadFinished(
    onSuccess: () -> Unit,
    onFailed: () -> Unit
): RequestBuilder<Drawable> {

    return listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            onFailed()
            // Returning true tells Glide the failure is handled, so the target's own failure
            // handling is not called.
            return true
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onSuccess()
            // Returning false lets Glide still set the drawable on the target after onSuccess
            // runs.
            return false
        }
    })
}

/**
 * For example, 3.14159f.round(2) uses multiplier 100: round(314.159) is 314.0, and dividing by 100
 * gives 3.14. kotlin.math.round sends ties to the even neighbour, so 0.125 at 2 decimals becomes
 * 0.12.
 */
fun Float.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}

fun View.clipAllCorners(
    curveRadius: Int = 16.dpToPx()
) {
    // The radius is fixed when this is called, but the outline reads the view's width and height
    // each time it is asked for, so size changes are followed.
    val radiusFloat = curveRadius.toFloat()
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                0, 0, view.width, view.height,
                radiusFloat
            )
        }
    }
}

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener { onSafeClick(it) })
}

fun String.toStrikethroughSpannable(): Spannable = SpannableString(this).apply {
    // The span covers the whole string, from 0 to length, with no flags.
    setSpan(StrikethroughSpan(), 0, length, 0)
}

fun BottomSheetBehavior<View>.collapse() {
    state = BottomSheetBehavior.STATE_COLLAPSED
}

fun BottomSheetBehavior<View>.hide() {
    state = BottomSheetBehavior.STATE_HIDDEN
}

fun BottomSheetBehavior<View>.expand() {
    state = BottomSheetBehavior.STATE_EXPANDED
}

fun View.getCoordinates(): IntArray {
    // Filled in place with the screen x and then y, in pixels.
    val location = intArrayOf(0, 0)
    getLocationOnScreen(location)
    return location
}

fun String.pdfToUri(context: Context): Uri {
    // Points at the same cache icons folder that getIconFile copies into, with the receiver as the
    // file name.
    return Uri.fromFile(File(context.cacheDir.path + "/icons", this))
}

private fun saveBitmapToCache(context: Context, fileName: String, bitmap: Bitmap) {
    val dir = File(context.cacheDir.path + "/" + "icons")

    if (!dir.exists()) {
        dir.mkdirs()
    }

    val file = File(context.cacheDir.path + "/" + "icons", fileName)

    val bytes = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
    val bitmapData = bytes.toByteArray()

    val fileOutputStream = FileOutputStream(file)
    fileOutputStream.write(bitmapData)
    fileOutputStream.flush()
    fileOutputStream.close()
}

private fun getTempIconFile(context: Context, fileName: String): File {
    val path = "icons/" + if (fileName.endsWith(".pdf")) {
        fileName
    } else if (fileName.contains('.')) {
        fileName.replace("\\.\\w*".toRegex(), ".pdf")
    } else {
        "$fileName.pdf"
    }

    val dir = File(context.cacheDir.path + "/" + "iconsTemp")

    if (!dir.exists()) {
        dir.mkdirs()
    }

    val file = File(context.cacheDir.path + "/" + "iconsTemp", fileName)

    if (!file.exists()) {
        val iStr = try {
            context.assets.open(path)
        } catch (e: FileNotFoundException) {
            // Fall back to a case-insensitive match on the asset's base name
            val pdfList = context.assets.list("icons/")
            val iconName = pdfList?.firstOrNull {
                it.dropLastWhile { char -> char != '.' }
                    .dropLast(1)
                    .lowercase() == fileName.lowercase()
            }
            context.assets.open("icons/$iconName")
        }
        val fOut = FileOutputStream(file)

        val data = ByteArray(1024)
        var count = iStr.read(data)
        while (count != -1) {
            fOut.write(data, 0, count)
            count = iStr.read(data)
        }
        iStr.close()
        fOut.close()
    }
    return file
}

fun String.getBitmapPdf(targetView: View): Bitmap {
    // The requested size comes from layoutParams, not the measured size, so the view's params must
    // hold pixel values.
    return getBitmapPdf(targetView.context, targetView.layoutParams.width, targetView.layoutParams.height)
}

// Function forms of the two getBitmapPdf, for the callers that write getBitmapPdf(icon, view).
@JvmName("getBitmapPdfOf") fun getBitmapPdf(icon: String, parent: View): Bitmap = icon.getBitmapPdf(parent)
@JvmName("getBitmapPdfOf") fun getBitmapPdf(icon: String, context: Context, width: Int, height: Int): Bitmap =
    icon.getBitmapPdf(context, width, height)

fun String.getBitmapPdf(context: Context, width: Int, height: Int): Bitmap {
    // getIconFile may copy the asset into the cache first, so the first call for an icon does file
    // input and output.
    val parcelFileDescriptor = ParcelFileDescriptor.open(getIconFile(context, this), ParcelFileDescriptor.MODE_READ_ONLY)

    // Renders at twice the requested size; a 48 by 48 request gives a 96 by 96 bitmap.
    val baseWidth = width * 2
    val baseHeight = height * 2

    val bm = try {
        Bitmap.createBitmap(baseWidth, baseHeight, Bitmap.Config.ARGB_8888)
    } catch (e: Throwable) {
        parcelFileDescriptor.close()
        throw e
    }
    var pr: PdfRenderer? = null
    var currentPage: PdfRenderer.Page? = null
    try {
        pr = PdfRenderer(parcelFileDescriptor)
        // Only the first page is drawn, scaled to fill the whole bitmap.
        currentPage = pr.openPage(0)
        currentPage.render(bm, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
    } catch (e: Exception) {
        // Any error while rendering is reported as FileNotFoundException with no message.
        throw FileNotFoundException()
    } finally {
        // The finally block closes the page, then the renderer, then the descriptor, running
        // whether rendering succeeded or failed.
        currentPage?.close()
        pr?.close()
        parcelFileDescriptor.close()
    }
    fixBitmapColors(bm)
    return bm
}

private fun getIconFile(context: Context, fileName: String): File {
    // Maps the name to a PDF asset path: "star" and "star.png" both give "icons/star.pdf".
    val path = "icons/" + if (fileName.endsWith(".pdf")) {
        fileName
    } else if (fileName.contains('.')) {
        fileName.replace("\\.\\w*".toRegex(), ".pdf")
    } else {
        "$fileName.pdf"
    }

    val dir = File(context.cacheDir.path + "/" + "icons")

    if (!dir.exists()) {
        dir.mkdirs()
    }

    // The cached copy keeps the caller's name as given, so later lookups with the same name find
    // it without opening assets.
    val file = File(context.cacheDir.path + "/" + "icons", fileName)

    if (!file.exists()) {
        val iStr = try {
            context.assets.open(path)
        } catch (e: FileNotFoundException) {
            // Fall back to a case-insensitive match on the asset's base name
            val pdfList = context.assets.list("icons/")
            // Compares the text before the last dot with the whole requested name, ignoring case,
            // so "Star" can match an asset named "star.pdf".
            val iconName = pdfList?.firstOrNull {
                it.dropLastWhile { char -> char != '.' }
                    .dropLast(1)
                    .lowercase() == fileName.lowercase()
            }
            context.assets.open("icons/$iconName")
        }
        val data = ByteArray(1024)
        try {
            iStr.use {
                FileOutputStream(file).use { fOut ->
                    var count = iStr.read(data)
                    while (count != -1) {
                        fOut.write(data, 0, count)
                        count = iStr.read(data)
                    }
                }
            }
        } catch (e: Exception) {
            // A partly written copy must not be taken for the whole icon later.
            file.delete()
            // After the partial copy is deleted, ErrnoException is only logged; other failures
            // propagate to the caller.
            if (e !is ErrnoException) throw e
            Logger.e(e)
        }
    }
    // The returned file may not exist when an ErrnoException stopped the copy.
    return file
}

private fun fixBitmapColors(bitmap: Bitmap) {
    val w = bitmap.width
    val h = bitmap.height
    // Reads every pixel into one array, rebuilds each value from its alpha, red, green and blue
    // channels, and writes the array back in one call.
    val size = w * h
    val pixels = IntArray(size)
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
    for (i in 0 until size) {
        pixels[i] = Color.alpha(pixels[i]) shl 24 or
                (Color.red(pixels[i]) shl 16) or
                (Color.green(pixels[i]) shl 8) or
                Color.blue(pixels[i])
    }
    bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
}

fun String.newCapitalize(): String {
    // Only a lowercase first character is titlecased with the default locale, so "émile" becomes
    // "Émile"; an empty string comes back unchanged.
    return if (isNotEmpty()) "${this[0].run { if (isLowerCase()) titlecase(Locale.getDefault()) else "$this" }}${substring(1)}" else this
}

fun String.normalize(): String {
    // NFD splits accented letters into a base letter plus combining marks, so "é" becomes "e"
    // followed by U+0301.
    return Normalizer.normalize(this, Normalizer.Form.NFD)
}

@BindingAdapter("app:scaleOnHold")
fun scaleOnHold(view: View, add: Boolean) {
    // With add false nothing changes, and no earlier setting is undone.
    if (!add) return
    view.apply {
        isClickable = true
        isFocusable = true
        addScaleOnHold()
    }
}
