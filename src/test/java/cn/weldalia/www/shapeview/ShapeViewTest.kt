/*
 * Inflates one example layout of shape views under the app theme and checks the drawables their
 * attributes produce. These cover solid and gradient fills, one corner radius or four, plain and
 * dashed strokes, and the layer type a dash needs. The checkbox and radio button swap between a
 * normal and a selected drawable and text colour as their checked state changes. Handing one
 * view's builder to another restyles it at once. Sizes in dp are compared after multiplying by the
 * display density.
 */
package cn.weldalia.www.shapeview

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper

import com.example.newwebtool.R

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShapeViewTest {
    /**
     * The layout is inflated once per test instance with no parent, so its views are never
     * attached; the assertions read only what inflation set.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val example = LayoutInflater.from(context).inflate(R.layout.shape_view_example, null) as ViewGroup
    /**
     * Pixels per dp, so 8 * dp is the pixel radius an 8dp attribute should yield.
     */
    private val dp = context.resources.displayMetrics.density

    /**
     * The cast fails for any view whose background is not a plain GradientDrawable, such as the
     * checkbox's state list.
     */
    private fun background(id: Int) = example.findViewById<View>(id).background as GradientDrawable
    private fun color(hex: String) = Color.parseColor(hex)

    @Test
    fun eachViewGetsTheBackgroundItsAttributesDescribe() {
        mapOf(
            R.id.shapeLinear to "#FFFFFF", R.id.shapeEdit to "#FAFAFA", R.id.shapeImage to "#03A9F4",
            R.id.shapeFrame to "#8BC34A", R.id.shapeConstraint to "#E1BEE7", R.id.shapeRecycler to "#ECEFF1",
            R.id.shapeRadioGroup to "#F5F5F5",
        ).forEach { (id, solid) ->
            assertEquals(color(solid), background(id).color!!.defaultColor)
            // A solid fill leaves the gradient colour array null, so none of these views also
            // carries a gradient.
            assertNull(background(id).colors)
        }
        assertEquals(8 * dp, background(R.id.shapeLinear).cornerRadius)
        assertEquals(GradientDrawable.OVAL, background(R.id.shapeImage).shape)
        assertEquals(GradientDrawable.RECTANGLE, background(R.id.shapeLinear).shape)
        val stroke = shadowOf(background(R.id.shapeConstraint))
        // The shadow reports the stroke width as an int, so 2 dp is truncated before comparing; at
        // density 2.625 it is 5.25, which becomes 5.
        assertEquals((2 * dp).toInt(), stroke.strokeWidth)
        assertEquals(color("#7B1FA2"), stroke.strokeColor)

        // a gradient instead of a solid colour
        val linear = background(R.id.shapeText)
        assertArrayEquals(intArrayOf(color("#FF5722"), color("#FFC107")), linear.colors)
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, linear.orientation)
        assertEquals(GradientDrawable.LINEAR_GRADIENT, linear.gradientType)
        assertEquals(12 * dp, linear.cornerRadius)
        val radial = background(R.id.shapeRelative)
        assertArrayEquals(intArrayOf(color("#4CAF50"), color("#FFEB3B"), color("#F44336")), radial.colors)
        assertEquals(GradientDrawable.RADIAL_GRADIENT, radial.gradientType)
        assertEquals(40 * dp, radial.gradientRadius)

        // four corner radii instead of one
        val corner = 16 * dp
        // cornerRadii holds an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left, so only the top-left and bottom-right corners are rounded.
        assertArrayEquals(floatArrayOf(corner, corner, 0f, 0f, corner, corner, 0f, 0f), background(R.id.shapeFrame).cornerRadii, 0f)
        // A view given a single radius leaves the per-corner array null.
        assertNull(background(R.id.shapeLinear).cornerRadii)

        // a dashed stroke, drawn in a software layer
        val dashed = shadowOf(background(R.id.shapeEdit))
        assertEquals(4 * dp, dashed.strokeDashWidth)
        assertEquals(2 * dp, dashed.strokeDashGap)
        assertEquals(View.LAYER_TYPE_SOFTWARE, example.findViewById<View>(R.id.shapeEdit).layerType)
        // The constraint layout has a plain stroke and keeps the default layer type, so only the
        // dashed view is switched to software.
        assertEquals(View.LAYER_TYPE_NONE, example.findViewById<View>(R.id.shapeConstraint).layerType)
    }

    @Test
    fun checkedStateSwitchesToTheSelectDrawableAndTextColour() {
        val check = example.findViewById<ShapeCheckBox>(R.id.shapeCheck)
        val radio = example.findViewById<ShapeRadioButton>(R.id.shapeRadio)
        // A checkable shape view wraps its two drawables in a state list whose current drawable
        // follows the checked state. While unchecked, that is the normal gradient drawable.
        assertTrue(check.background is StateListDrawable)
        assertSame(check.getGradientDrawable(), check.background.current)
        assertEquals(color("#212121"), check.currentTextColor)
        assertSame(radio.getGradientDrawable(), radio.background.current)
        assertEquals(color("#E91E63"), radio.currentTextColor)

        // Changing the checked state refreshes the drawable state, and that moves each state list
        // to its selector drawable.
        check.isChecked = true
        radio.isChecked = true
        assertSame(check.getSelectorDrawable(), check.background.current)
        assertEquals(color("#3F51B5"), check.getSelectorDrawable()!!.color!!.defaultColor)
        assertEquals(color("#FFFFFF"), check.currentTextColor)
        assertSame(radio.getSelectorDrawable(), radio.background.current)
        // The radio's selected fill uses the same colour as its unchecked text, while its checked
        // text turns white like the checkbox's.
        assertEquals(color("#E91E63"), radio.getSelectorDrawable()!!.color!!.defaultColor)
        assertEquals(color("#FFFFFF"), radio.currentTextColor)
    }

    @Test
    fun aNewBuilderRestylesTheViewAtOnce() {
        val text = example.findViewById<ShapeTextView>(R.id.shapeText)
        // The recycler's builder brings its solid #ECEFF1 fill to the text view in place of the
        // linear gradient. The new drawable becomes the background itself rather than an entry
        // inside a state list.
        text.setBuilder(example.findViewById<ShapeRecyclerView>(R.id.shapeRecycler).getBuilder())
        assertSame(text.getGradientDrawable(), text.background)
        assertEquals(color("#ECEFF1"), text.getGradientDrawable()!!.color!!.defaultColor)

        val image = example.findViewById<ShapeImageView>(R.id.shapeImage)
        // Taking the dashed edit text's builder turns the oval image into a rectangle and also
        // moves it into a software layer.
        image.builder = example.findViewById<ShapeEditText>(R.id.shapeEdit).builder
        assertEquals(GradientDrawable.RECTANGLE, (image.background as GradientDrawable).shape)
        assertEquals(color("#FAFAFA"), (image.background as GradientDrawable).color!!.defaultColor)
        assertEquals(View.LAYER_TYPE_SOFTWARE, image.layerType)
    }
}
