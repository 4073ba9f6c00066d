package com.veldedex.tcomm.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.veldedex.tcomm.R
import kotlin.random.Random

/**
 * verification code view
 */
class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {

        private const val LINE_NUM = 3 // random line number of verify code
        private const val POINT_NUM = 100 // random point number of verify code
        private const val PADDING_HORIZONTAL = 30 // horizontal padding
        private const val BASE_PADDING_TOP = 70f // vertical padding
        private const val RANGE_PADDING_TOP = 15 // vertical random range
        private const val RANGE_OFFSET_DEGREE = 15 // rotate random range
        private const val CODE_TEXT_SIZE = 30 // default text size of verify code
        private const val CODE_LENGTH = 4 // default verify code length
        private const val CONTAIN_CHAR = true // verify code contains char and number 
        private const val LINE_STROKE = 3F // line stroke width
        private const val POINT_STROKE = 3F // point stroke width
        private const val CODE_TEXT_STROKE = 3F // verify code text stroke width
    }

    private var codeText: String = "" // verify code
    private lateinit var paint: Paint // generate paint
    private lateinit var bound: Rect // calculate char's boundary
    private var codeTextSize = CODE_TEXT_SIZE // code char size
    private var bitmap: Bitmap? = null // current bitmap
    private var areaBackground = 0 // background color
    private var codeLength = CODE_LENGTH // code length
    private var containChar = CONTAIN_CHAR // whether generate with char
    private var pointNum: Int = POINT_NUM // random point number
    private var lineNum: Int = LINE_NUM // random line number

    init {
        initAttrValues(attrs)
        initData()
    }

    /**
     * init custom attributes
     */
    private fun initAttrValues(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeView)
        // Defaults to CODE_TEXT_SIZE in sp, converted to pixels for the current display density.
        codeTextSize = array.getDimensionPixelSize(
            R.styleable.VerifyCodeView_codeTextSize,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                CODE_TEXT_SIZE.toFloat(),
                resources.displayMetrics
            ).toInt()
        )
        areaBackground = array.getColor(
            R.styleable.VerifyCodeView_areaBackground, ContextCompat.getColor(
                context,
                R.color.light_gray
            )
        )
        codeLength = array.getInteger(R.styleable.VerifyCodeView_codeLength, CODE_LENGTH)
        containChar = array.getBoolean(R.styleable.VerifyCodeView_containChar, CONTAIN_CHAR)

        pointNum = array.getInteger(R.styleable.VerifyCodeView_pointNum, POINT_NUM)

        lineNum = array.getInteger(R.styleable.VerifyCodeView_lineNum, LINE_NUM)

        array.recycle()
    }

    /**
     * init view data
     */
    private fun initData() {
        // The paint still has its default text size here, so these bounds are provisional.
        // onMeasure measures again at codeTextSize.
        codeText = genValidationCode(codeLength, containChar)
        paint = Paint().apply { isAntiAlias = true }
        bound = Rect()
        paint.getTextBounds(codeText, 0, codeText.length, bound)
    }

    /**
     * measure view size
     * @param widthMeasureSpec Int
     * @param heightMeasureSpec Int
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val wSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val hSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var wSize = MeasureSpec.getSize(widthMeasureSpec)
        var hSize = MeasureSpec.getSize(heightMeasureSpec)
        // For AT_MOST and UNSPECIFIED, the view is sized to the bounds of the code text at
        // codeTextSize plus padding.
        if (wSpecMode != MeasureSpec.EXACTLY) {
            paint.textSize = codeTextSize.toFloat()
            paint.getTextBounds(codeText, 0, codeText.length, bound)
            wSize = paddingLeft + bound.width() + paddingRight
        }
        if (hSpecMode != MeasureSpec.EXACTLY) {
            paint.textSize = codeTextSize.toFloat()
            paint.getTextBounds(codeText, 0, codeText.length, bound)
            hSize = paddingTop + bound.height() + paddingBottom
        }
        setMeasuredDimension(wSize, hSize);
    }

    /**
     * sketch view and draw bitmap
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bitmap is created lazily here because width and height are still zero until layout.
        if (bitmap == null) {
            bitmap = genValidationBitmap()
        }
        canvas.drawBitmap(bitmap!!, 0f, 0f, paint)
    }

    /**
     * see if need update verify code when tapping
     * @param event MotionEvent?
     * @return Boolean
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Each press starts a new code, so any earlier input no longer matches.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            refresh()
        }
        return super.onTouchEvent(event)
    }

    /**
     * generate new bitmap of verify code
     * @return Bitmap
     */
    private fun genValidationBitmap(): Bitmap {
        // Frees the old bitmap's pixel memory before a replacement is allocated.
        bitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
                bitmap = null
            }
        }
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bmp).also {
            it.drawColor(areaBackground)
            paint.strokeWidth = CODE_TEXT_STROKE
            paint.textSize = codeTextSize.toFloat()
            val textLength = paint.measureText(codeText)
            // Shares the width left after text and side padding among the characters. With width
            // 300, text 80 and 4 characters, (300 - 80 - 60) / 4 = 40, so charSpace = 20 + 40 = 60
            // and the x positions are 30, 90, 150, 210.
            val spaceLength = (width - textLength - PADDING_HORIZONTAL * 2) / codeText.length
            val charSpace = textLength / codeText.length + spaceLength
            codeText.forEachIndexed { index, c ->
                val angle = Random.nextInt(0, RANGE_OFFSET_DEGREE)
                val rotate = if (Random.nextBoolean()) angle else -angle
                it.save()
                it.rotate(rotate.toFloat(), width / 2f, height / 2f)
                randomTextStyle(paint)
                it.drawText(
                    c.toString(),
                    index * charSpace + PADDING_HORIZONTAL,
                    (BASE_PADDING_TOP + Random.nextInt(RANGE_PADDING_TOP)),
                    paint
                )
                it.restore()
            }
            // Noise is drawn after the text so that points and lines cover the characters. These
            // calls overwrite the paint's colour and stroke, which the next bitmap resets.
            for (i in 0 until pointNum) {
                drawPoint(it, paint)
            }
            for (i in 0 until lineNum) {
                drawLine(it, paint)
            }
        }
        return bmp
    }

    /**
     * draw single point
     * @param canvas Canvas
     * @param paint Paint
     */
    private fun drawPoint(canvas: Canvas, paint: Paint) {
        val point = PointF(Random.nextInt(width).toFloat(), Random.nextInt(height).toFloat())
        paint.color = randomColor()
        paint.strokeWidth = POINT_STROKE
        canvas.drawPoint(point.x, point.y, paint)
    }

    /**
     * draw some lines randomly
     * @param canvas Canvas
     * @param paint Paint
     */
    private fun drawLine(canvas: Canvas, paint: Paint) {
        val x = Random.nextInt(width)
        val y = Random.nextInt(height)
        val stopX = Random.nextInt(width)
        val stopY = Random.nextInt(height)
        paint.color = randomColor()
        paint.strokeWidth = LINE_STROKE
        canvas.drawLine(x.toFloat(), y.toFloat(), stopX.toFloat(), stopY.toFloat(), paint)
    }

    /**
     * generate random color
     * @return Int
     */
    private fun randomColor(): Int {
        val random = Random.Default
        val builder = StringBuffer()
        for (i in 0 until 3) {
            // Each channel is 0 to 255 in two hex digits, so 10 becomes "0a" and the string is
            // always "#RRGGBB", which parseColor reads as opaque.
            var str = (random.nextInt(0, 256)).toString(16);
            if (str.length == 1) {
                str = '0' + str;
            }
            builder.append(str);
        }
        return Color.parseColor("#${builder}")
    }

    /**
     * set text style randomly
     * @param paint Paint
     */
    private fun randomTextStyle(paint: Paint) {
        paint.color = randomColor()
        paint.isFakeBoldText = Random.nextBoolean()
        // The skew is below 1 in either direction.
        val skewX = Random.nextFloat() // skew percent
        paint.textSkewX = if (Random.nextBoolean()) skewX else -skewX
    }

    /**
     * generate new verify code
     * @param length code length
     * @param contains contain char and number
     * @return String
     */
    private fun genValidationCode(length: Int, contains: Boolean): String {
        val strBuilder = StringBuffer()
        for (i in 0 until length) {
            if (contains) {

                // When letters are allowed, each position has an even chance of being a letter or
                // a digit. A letter is equally likely to be upper or lower case.
                val codeType: CodeType = if (Random.nextBoolean()) CodeTypeChar else CodeTypeNumber
                if (codeType == CodeTypeChar) {
                    val ch = if (Random.nextBoolean()) 'A' else 'a'
                    strBuilder.append(ch + Random.nextInt(26))
                } else if (codeType == CodeTypeNumber) {
                    strBuilder.append(Random.nextInt(10))
                }

            } else {
                strBuilder.append(Random.nextInt(10));
            }
        }
        return strBuilder.toString()
    }

    /**
     * match generated code whether same with user's code
     * @param code String
     * @param ignoreCase Boolean
     * @return Boolean
     */
    fun match(code: String, ignoreCase: Boolean = true): Boolean {
        // By default the comparison ignores case, so "ab3x" matches "AB3X".
        return codeText.equals(code, ignoreCase)
    }

    /**
     * refresh verify code
     */
    fun refresh() {
        // The bitmap must be rebuilt after the code changes because onDraw reuses the cached
        // bitmap.
        codeText = genValidationCode(codeLength, containChar)
        bitmap = genValidationBitmap()
        invalidate()
    }

}
