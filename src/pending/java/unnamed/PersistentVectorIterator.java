/*
 * Bidirectional iterator over a trie of 32-slot arrays: path keeps one node per level, from the
 * root at path[0] to the leaf at path[height - 1], and currentValue reads the low 5 bits of index
 * from that leaf. next and previous move index by one and call seekPath, which reloads only the
 * levels below the deepest one whose slot did not change.
 */
package unnamed;

public final class PersistentVectorIterator extends IteratorBase {
  public Object[] path;
  
  public boolean atTrieEnd;
  
  public int height;
  
  public PersistentVectorIterator(Object[] root, int index, int size, int height) {
    super(index, size);
    this.height = height;
    this.path = new Object[this.height];
    // At the end position the path is filled for index - 1, so the last leaf is loaded and
    // previous can read it without refilling.
    this.atTrieEnd = (index == size);
    this.path[0] = root;
    fillPath$kotlinx_collections_immutable((index - (this.atTrieEnd ? 1 : 0)), 1);
  }
  
  public final Object currentValue() {
    int index = this.index & 0x1F;
    Object leafArray = this.path[this.height - 1];
    return ((Object[])leafArray)[index];
  }
  
  public final void fillPath$kotlinx_collections_immutable(int index, int height) {
    int shift = (this.height - height) * 5;
    while (height < this.height) {
      Object[] path = this.path;
      Object parent = path[height - 1];
      path[height] = ((Object[])parent)[TextUnits.indexAt(index, shift)];
      shift -= 5;
      height++;
    } 
  }
  
  /**
   * Example with height 2: after next moves index from 31 to 32, the lowest group is 0 and the
   * next is 1, so one level is lost and only path[1] is reloaded.
   */
  public final void seekPath(int height) {
    int lastCommonLevel;
    int i = 0;
    // count the trailing 5-bit index levels that hold the given value
    while (TextUnits.indexAt(this.index, i) == height)
      i += 5; 
    if (i > 0) {
      int levelsLost = i / 5;
      lastCommonLevel = this.height - 1 - levelsLost;
      fillPath$kotlinx_collections_immutable(this.index, lastCommonLevel + 1);
    } 
  }
  
  public Object next() {
    if (hasNext()) {
      Object value = currentValue();
      if (++this.index == this.size) {
        this.atTrieEnd = true;
        return value;
      } 
      seekPath(0);
      return value;
    } 
    IteratorErrors.noSuchElement();
    return null;
  }
  
  public Object previous() {
    if (hasPrevious()) {
      this.index--;
      if (this.atTrieEnd) {
        this.atTrieEnd = false;
        return currentValue();
      } 
      seekPath(31);
      return currentValue();
    } 
    IteratorErrors.noSuchElement();
    return null;
  }
}
