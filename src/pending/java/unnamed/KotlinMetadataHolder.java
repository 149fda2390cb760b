/*
 * Parses a class's kotlin.Metadata annotation into a ClassModel once, in the constructor, through
 * the name table and class proto read from its data and strings.
 */
package unnamed;

import kotlin.Metadata;

public final class KotlinMetadataHolder extends KotlinMetadataBase {
   public final ClassModel reflectionData;

   public KotlinMetadataHolder(Metadata metadata) {
      ObjectPair pair = MetadataReader.readClassData(ClassifierBase.dataOf(metadata), metadata.d2());
      NameTable names = (NameTable) pair.first;
      ClassProto proto = (ClassProto) pair.second;
      MetadataVersion version = new MetadataVersion(metadata.mv());
      MetadataVersion minimum = new MetadataVersion(1, 4, 0);
      // True only for versions below 1.4.0; 1.4.0 itself gives false.
      boolean olderThanMinimum = version.compareTo(minimum) < 0;

      ClassModel model = FlowBuilders.toClassModel(proto, names, olderThanMinimum, 4);
      new MetadataVersion(metadata.mv());
      metadata.xi();
      this.reflectionData = model;
   }
}
