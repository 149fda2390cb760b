/*
 * Wraps a Compose MutableState in a Function1 whose byte kind decides how the argument is cast or
 * reshaped before being written. Most kinds cast and store the argument as is. Some round, clamp,
 * step or digit-filter it first, and four rebuild a ReaderConfig with one property replaced. Kinds
 * 6 and 20 return their own results, and every other kind returns Unit.
 */
package unnamed

import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import com.dorvatix.data.ReaderConfig

/**
 * All kinds share one state object, so the state's type must match what the chosen kind casts to.
 * A mismatched argument or state value throws ClassCastException at the cast.
 */
class ReaderSettingsSetter(val state: MutableState<Any?>, val kind: Byte) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when(kind.toInt()) {
      0 -> state.value = p1 as String
      1 -> state.value = p1 as androidx.compose.ui.layout.LayoutCoordinates?
      2 -> state.value = p1 as FrameLayout
      3 -> state.value = p1 as String
      4 -> state.value = p1 as String
      5 -> state.value = p1 as String
      6 -> {
        p1 as androidx.compose.runtime.DisposableEffectScope
        // The DisposableEffectScope argument is only cast, never used. The state's current
        // Boolean, possibly null, is copied into a shared static field, and the new
        // ResourceReleaser is returned instead of Unit.
        ReaderSharedState.savedFlag = state.value as Boolean?
        return ResourceReleaser(6.toByte())
      }
      7 -> state.value = p1 as IntArray?
      8 -> state.value = p1 as Float
      // Rounds to nearest, then clamps: 3.6 stores 4, 12.2 stores 10, -0.4 stores 0.
      9 -> state.value = Math.round(p1 as Float).coerceIn(0, 10)
      // Truncates toward zero to a multiple of 5: 23.9 gives 4.78, then 4, then 20; -7 gives -1.4,
      // then -1, then -5.
      10 -> state.value = ((p1 as Float) / 5f).toInt() * 5
      11 -> {
        val value = p1 as Float
        val config = state.value as ReaderConfig
        // only the 24th property takes the new value
        state.value = config.copy(
          config.component1(), config.component2(), config.component3(), config.component4(),
          config.component5(), config.component6(), config.component7(), config.component8(),
          config.component9(), config.component10(), config.component11(), config.component12(),
          config.component13(), config.component14(), config.component15(), config.component16(),
          config.component17(), config.component18(), config.component19(), config.component20(),
          config.component21(), config.component22(), config.component23(),
          value,
        )
      }
      // For kinds 12 to 14, toInt truncates, so 14.9 is stored as 14. Arguments left out of copy
      // keep this config's values, so listing only the leading components is enough.
      12 -> {
        val value = p1 as Float
        val config = state.value as ReaderConfig
        // only the 21st property takes the new value
        state.value = config.copy(
          config.component1(), config.component2(), config.component3(), config.component4(),
          config.component5(), config.component6(), config.component7(), config.component8(),
          config.component9(), config.component10(), config.component11(), config.component12(),
          config.component13(), config.component14(), config.component15(), config.component16(),
          config.component17(), config.component18(), config.component19(), config.component20(),
          value.toInt(),
        )
      }
      13 -> {
        val value = p1 as Float
        val config = state.value as ReaderConfig
        // only the 32nd property takes the new value
        state.value = config.copy(
          config.component1(), config.component2(), config.component3(), config.component4(),
          config.component5(), config.component6(), config.component7(), config.component8(),
          config.component9(), config.component10(), config.component11(), config.component12(),
          config.component13(), config.component14(), config.component15(), config.component16(),
          config.component17(), config.component18(), config.component19(), config.component20(),
          config.component21(), config.component22(), config.component23(), config.component24(),
          config.component25(), config.component26(), config.component27(), config.component28(),
          config.component29(), config.component30(), config.component31(),
          value.toInt(),
        )
      }
      14 -> {
        val value = p1 as Float
        val config = state.value as ReaderConfig
        // only the 33rd property takes the new value
        state.value = config.copy(
          config.component1(), config.component2(), config.component3(), config.component4(),
          config.component5(), config.component6(), config.component7(), config.component8(),
          config.component9(), config.component10(), config.component11(), config.component12(),
          config.component13(), config.component14(), config.component15(), config.component16(),
          config.component17(), config.component18(), config.component19(), config.component20(),
          config.component21(), config.component22(), config.component23(), config.component24(),
          config.component25(), config.component26(), config.component27(), config.component28(),
          config.component29(), config.component30(), config.component31(), config.component32(),
          value.toInt(),
        )
      }
      15 -> state.value = p1 as String
      // Keeps only digit characters, so "1a-2" is stored as "12"; if no digits remain, an empty
      // string is stored.
      16 -> state.value = (p1 as String).filter { y -> Character.isDigit(y) }
      17 -> state.value = p1 as String
      18 -> state.value = p1 as String
      19 -> state.value = p1 as String
      // Here the state holds a function, not a value. It is called with the Float, its Number
      // result is returned as a Float, and the state is left unchanged.
      20 -> return ((state.value as Function1<Any?, Any?>).invoke(p1 as Float) as Number).toFloat()
      21 -> state.value = p1 as String
      22 -> state.value = p1 as Long
      23 -> state.value = p1 as Boolean
      24 -> state.value = p1 as String
      25 -> state.value = p1 as String
      26 -> state.value = p1 as String
      27 -> state.value = p1 as String
      28 -> state.value = p1 as String
      else -> state.value = p1 as String
    }
    // Every kind except 6 and 20 ends here, including any kind above 28, which the else branch
    // handles.
    return Unit
  }
}
