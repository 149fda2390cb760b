/*
 * Checks that a value written through MonthNumberProperty.INSTANCE.set is read back by get on the
 * same IntegerStore.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The monthNumber property reference reads back what it wrote. */
public class MonthNumberPropertyTest {
    @Test
    public void getReadsTheValueThatSetWrote() {
        IntegerStore store = new IntegerStore() {
            Integer current;
            // previous starts at 1 and current at null, so neither initial value can pass for the
            // 7 that was written.
            Integer previous = 1;
            public void setCurrent(Integer value) { current = value; }
            public Integer getCurrent() { return current; }
            public void setPrevious(Integer value) { previous = value; }
            public Integer getPrevious() { return previous; }
        };
        MonthNumberProperty.INSTANCE.set(store, 7);
        assertEquals(7, MonthNumberProperty.INSTANCE.get(store));
    }
}
