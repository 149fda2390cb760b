/*
 * Zero-argument factory whose opcode picks one of many values: reader icons, scroll states, native
 * library checks, date and time formatters, a serial descriptor, initial reader screen states and
 * more. Most branches build a fresh object on each call; some return shared defaults, Unit or
 * null, and two only throw. Any opcode outside 0 to 28, including negative byte values, falls to
 * the default OS query.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.Unit;

import com.elroro.core.ui.icons.reader.LandscapeKt;
import com.elroro.core.ui.icons.reader.LandscapeLockedKt;
import com.elroro.core.ui.icons.reader.LeftToRightKt;
import com.sydedex.elroro.image.hdr.LibDirectDecode;
import com.sydedex.elroro.smb.LargeAsyncPacketReader;
import com.sydedex.elroro.util.OSUtils;
import com.dorvatix.MainActivity;
import com.dorvatix.native_.NativeReaderScreenKt;
import com.dorvatix.sr.NativeLibraryStatus;

import io.ktor.http.MimesKt;

public final class ProviderSwitch implements Action {
    public final byte opcode;

    public ProviderSwitch(byte b) {
        this.opcode = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.opcode;
        Unit unit = Unit.INSTANCE;
        SerialDescriptorImpl descriptor = null;
        switch (b) {
            case 0:
                return LandscapeKt.buildLandscape();
            case 1:
                return LandscapeLockedKt.buildLandscapeLocked();
            case 2:
                return LargeAsyncPacketReader.createDefault();
            case 3:
                // Opcodes 3 and 4 build a new list or grid scroll state at index 0 and offset 0 on
                // every call.
                return new ListScrollState(0, 0);
            case 4:
                return new GridScrollState(0, 0);
            case 5:
                return LeftToRightKt.buildLeftToRight();
            case 6:
                return LibDirectDecode.initialize();
            case 7:
                return LibDirectDecode.checkSupport();
            case 8:
            // Opcodes 8 and 9 do nothing and return Unit.
            case 9:
                return unit;
            case 10:
                // A new state holding null is made on each call, so callers never share it.
                return StateWriter.mutableStateOf(null);
            case 11:
                // Opcodes 11 and 12 return shared default instances rather than new ones.
                return AsyncImageModelEqualityDelegate.DEFAULT;
            case 12:
                return PendingJobHandle.DEFAULT;
            case 13:
                // Builds a formatter of day, '-', month, '-', offset, in that order.
                StructureBuilder structureBuilder = new StructureBuilder(new PathBuilder((byte) 0));
                FormatBuilders.appendDay(structureBuilder);
                MangaUiUtils.appendChar(structureBuilder, '-');
                FormatBuilders.appendMonth(structureBuilder);
                MangaUiUtils.appendChar(structureBuilder, '-');
                DateFormatBuilders.appendOffset(structureBuilder);
                return new DateFormatter(structureBuilder.build());
            case 14:
                // Same fields as opcode 13, without separators.
                StructureBuilder structureBuilder2 = new StructureBuilder(new PathBuilder((byte) 0));
                FormatBuilders.appendDay(structureBuilder2);
                FormatBuilders.appendMonth(structureBuilder2);
                DateFormatBuilders.appendOffset(structureBuilder2);
                return new DateFormatter(structureBuilder2.build());
            case 15:
                // The date part reuses the structure of the shared date format, followed by a path
                // group built from two key mappers and then the shared time format's structure.
                ZonedBuilder zonedBuilder = new ZonedBuilder(new PathBuilder((byte) 0));
                Parser parsed = (Parser) ParserHolder.format.getValue();
                zonedBuilder.appendDate(((DateFormatter) parsed).structure);
                MangaUiUtils.addPathGroup(zonedBuilder, new Function1[]{new ItemKeyMapper((byte) 26)}, new ItemKeyMapper((byte) 27));
                TimeFormatter timeFormatter = (TimeFormatter) TimeFormatHolder.format.getValue();
                zonedBuilder.appendTime(timeFormatter.structure);
                return new ZonedFormatter(zonedBuilder.build());
            case 16:
                // Opcodes 16 and 18 always throw with the named missing-local message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 17:
                ProvidableKey lifecycleKey = LocalLifecycleHolder.key;
                return OpdsBookHandler.defaultValue;
            case 18:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 19:
                // Builds two offset fields on ZoneOffset.ZERO separated by ':', followed by a
                // group from two offset key mappers.
                TimeBuilder timeBuilder = new TimeBuilder(new PathBuilder((byte) 0));
                ZoneOffset padding;
                timeBuilder.addStructure(new BasicFormatStructure(new OffsetWrapper(padding = ZoneOffset.ZERO)));
                MangaUiUtils.appendChar(timeBuilder, ':');
                timeBuilder.addStructure(new BasicFormatStructure(new OffsetWrapper2(padding)));
                MangaUiUtils.addPathGroup(timeBuilder, new Function1[]{new OffsetKeyMapper((byte) 1)}, new OffsetKeyMapper((byte) 2));
                return new TimeFormatter(timeBuilder.build());
            case 20:
                // Opcode 20 yields null, so callers must accept a null result.
                return null;
            case 21:
                int activityFlag = MainActivity.instanceCount;
                return unit;
            case 22:
                return MimesKt.b();
            case 23:
                // Opcode 23 describes kotlinx.datetime.MonthBased as a class with one Int element
                // named months and no type parameters; the name is not blank, so the failure
                // branch is not taken.
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                if (!StringUtils2.isBlank("kotlinx.datetime.MonthBased")) {
                    ClassSerialBuilder classBuilder = new ClassSerialBuilder("kotlinx.datetime.MonthBased");
                    IntSerializer intSerializer = IntSerializer.INSTANCE;
                    classBuilder.element("months", IntSerializer.descriptor);
                    descriptor = new SerialDescriptorImpl("kotlinx.datetime.MonthBased", StructureKind.CLASS, classBuilder.elements.size(), BuildersKt2.toList(typeParameters), classBuilder);
                } else {
                    Preconditions.fail("Blank serial names are prohibited");
                }
                return descriptor;
            case 24:
                // Opcodes 24 to 28 query the native library status and produce the reader screen's
                // initial page, zoom, menu and sheet states.
                return NativeLibraryStatus.detect();
            case 25:
                return NativeReaderScreenKt.initialPageState();
            case 26:
                return NativeReaderScreenKt.initialZoomState();
            case 27:
                return NativeReaderScreenKt.initialMenuState();
            case 28:
                return NativeReaderScreenKt.initialSheetState();
            default:
                // Reached for opcode 29 and above and for negative opcodes.
                return OSUtils.query();
        }
    }
}
