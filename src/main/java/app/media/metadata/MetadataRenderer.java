package app.media.metadata;

import common.Format;
import common.Metadata;

import util.Assertions;
import util.Util;

import holder.FormatHolder;

import app.media5.MediaPeriodSource;

import decoder.DecoderInputBuffer;
import decoder.MetadataDecoder;

import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.RendererCapabilities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * A renderer for metadata.
 *
 */
public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {

  /**
   * The only message handled here. Any other what makes handleMessage throw.
   */
  private static final int MSG_INVOKE_RENDERER = 1;

  private final MetadataDecoderFactory decoderFactory;
  private final MetadataOutput output;
  private final Handler outputHandler;
  private final DecoderInputBuffer buffer;
  private final boolean outputImmediately;

  private MetadataDecoder decoder;
  private boolean inputEnded;
  private boolean outputEnded;
  private long offsetUs;

  private Metadata pendingMetadata;

  private long lastSampleTime;

  /** Creates a new instance with the given {@link MetadataOutput}. */
  public MetadataRenderer(MetadataOutput output, Looper outputLooper) {
    this(output, outputLooper, MetadataDecoderFactory.DEFAULT);
  }

  /**
   * Creates a new instance with the given {@link MetadataOutput} and {@link Looper} on which to
   * call its listener.
   *
   * @param output The output.
   * @param outputLooper The {@link Looper} associated with the thread on which the output should be
   *     called. Null may be passed if the output should be called directly on the rendering thread.
   * @param decoderFactory The factory from which to obtain {@link MetadataDecoder} instances.
   */
  public MetadataRenderer(
      MetadataOutput output, Looper outputLooper, MetadataDecoderFactory decoderFactory) {
    this(output, outputLooper, decoderFactory, /* outputMetadataEarly= */ false);
  }

  /**
   * Creates a new instance with the given parameters.
   *
   * @param output The output.
   * @param outputLooper The {@link Looper} associated with the thread on which the output should be
   *     called. Null may be passed if the output should be called directly on the rendering thread.
   * @param decoderFactory The factory from which to obtain {@link MetadataDecoder} instances.
   * @param outputMetadataEarly Whether to call {@link MetadataOutput#onMetadata(Metadata)} as soon
   *     as a {@link Metadata} object is available. When {@code false} metadata objects are output
   *     in sync with the renderer's position(s).
   */
  public MetadataRenderer(
      MetadataOutput output,
      Looper outputLooper,
      MetadataDecoderFactory decoderFactory,
      boolean outputMetadataEarly) {
    super(5);
    this.output = Assertions.checkNotNull(output);
    // With a null looper there is no handler, and output is delivered synchronously by
    // dispatchOutput.
    this.outputHandler =
        outputLooper == null ? null : Util.createHandler(outputLooper, /* callback= */ this);
    this.decoderFactory = Assertions.checkNotNull(decoderFactory);
    this.outputImmediately = outputMetadataEarly;
    buffer = new DecoderInputBuffer();
    // Offset is unset until a stream is set.
    offsetUs = -9223372036854775807L;
  }

  @Override
  public int supportsFormat(Format format) {
    if (decoderFactory.supportsFormat(format)) {
      // The reported support differs only by whether the format's cryptoType is zero.
      return RendererCapabilities.create(format.cryptoType == 0 ? 4 : 2);
    } else {
      return RendererCapabilities.create(0);
    }
  }

  @Override
  public boolean isEnded() {
    return outputEnded;
  }

  @Override
  public boolean isReady() {
    // Always ready, since output never waits on decoding.
    return true;
  }

  @Override
  protected void onDisabled() {
    pendingMetadata = null;
    decoder = null;
    // Back to unset, so toRendererTime fails until onStreamChanged sets a new offset.
    offsetUs = -9223372036854775807L;
  }

  @Override
  protected void onPositionReset(long positionUs, boolean joining) {
    pendingMetadata = null;
    inputEnded = false;
    // Drops anything held for the old position and reopens input.
    outputEnded = false;
  }

  @Override
  protected void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs, MediaPeriodSource.MediaPeriodId mediaPeriodId) {
    decoder = decoderFactory.createDecoder(formats[0]);
    // Pending times are relative to the old offset, so rebase them. With old offset 1000, new
    // offset 3000 and pending time 5000, the new time is 5000 + 1000 - 3000 = 3000.
    if (pendingMetadata != null) {
      pendingMetadata = pendingMetadata.copyWithOffset(
          pendingMetadata.presentationTimeUs + this.offsetUs - offsetUs);
    }
    this.offsetUs = offsetUs;
  }

  @Override
  public String getName() {
    return "MetadataRenderer";
  }

  // Handler.Callback implementation.

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case MSG_INVOKE_RENDERER:
        invokeOutput((Metadata) msg.obj);
        return true;
      default:
        throw new IllegalStateException();
    }
  }

  // Renderer implementation.

  /**
   * Repeatedly calls {@link #readSource()} for as long as metadata is output.
   */
  @Override
  public void render(long positionUs, long elapsedRealtimeUs) {
    // readSource reads at most one sample while one is pending, so loop until a pass outputs
    // nothing. This emits every sample already due.
    boolean readMetadata = true;
    while (readMetadata) {
      readSource();
      readMetadata = maybeOutput(positionUs);
    }
  }

  // Internal methods.

  private void flattenMetadata(Metadata metadata, List decodedMetadata) {
    // Wrapped entries of a supported format are decoded and inlined recursively. Other entries are
    // kept as they are, and a wrapped entry whose decode yields null is dropped.
    for (int i = 0; i < metadata.entryCount(); i++) {
      Format wrappedFormat = metadata.get(i).getWrappedMetadataFormat();
      if (wrappedFormat != null && decoderFactory.supportsFormat(wrappedFormat)) {
        MetadataDecoder decoder = decoderFactory.createDecoder(wrappedFormat);
        byte[] wrappedMetadataBytes = Assertions.checkNotNull(metadata.get(i).getWrappedMetadataBytes());
        // Reuses the shared buffer. The outer sample has already been decoded by this point.
        buffer.clear();
        buffer.ensureSpaceForWrite(wrappedMetadataBytes.length);
        Util.castNonNull(buffer.data).put(wrappedMetadataBytes);
        buffer.flip();
        Metadata innerMetadata = decoder.decode(buffer);
        if (innerMetadata != null) {
          flattenMetadata(innerMetadata, decodedMetadata);
        }
      } else {
        decodedMetadata.add(metadata.get(i));
      }
    }
  }

  private long toRendererTime(long timeUs) {
    // Both values must be set. For example, timeUs 7000 with offset 2000 gives 5000.
    Assertions.checkArgument(timeUs != -9223372036854775807L);
    Assertions.checkArgument(offsetUs != -9223372036854775807L);
    return timeUs - offsetUs;
  }

  private void dispatchOutput(Metadata metadata) {
    if (outputHandler != null) {
      // Queued to the output thread, so delivery happens after this method returns.
      outputHandler.obtainMessage(MSG_INVOKE_RENDERER, metadata).sendToTarget();
    } else {
      invokeOutput(metadata);
    }
  }

  private void invokeOutput(Metadata metadata) {
    output.onMetadata(metadata);
  }

  private boolean maybeOutput(long positionUs) {
    boolean didOutput = false;
    // In early mode the position is ignored and metadata is sent as soon as it is decoded.
    if (pendingMetadata != null
        && (outputImmediately || pendingMetadata.presentationTimeUs <= toRendererTime(positionUs))) {
      dispatchOutput(pendingMetadata);
      pendingMetadata = null;
      didOutput = true;
    }

    // If we got the last output, signal end of stream. We handle this here so that we get the
    // signal immediately after outputting the last metadata.
    if (inputEnded && pendingMetadata == null) {
      outputEnded = true;
    }

    return didOutput;
  }

  private void readSource() {
    // At most one pending sample. Nothing more is read until it has been output.
    if (inputEnded || pendingMetadata != null) {
      return;
    }
    buffer.clear();
    FormatHolder formatHolder = getFormatHolder();
    int result = readSourceData(formatHolder, buffer, 0);
    // Format branch: the format holder is filled. Remember its subsample offset for later samples.
    if (result == -5) {
      Format format = Assertions.checkNotNull(formatHolder.format);
      lastSampleTime = format.subsampleOffsetUs;
    } else if (result == -4) {
      if (buffer.isEndOfStream()) {
        inputEnded = true;
        return;
      }
      // Samples before the last reset position are read but discarded.
      if (buffer.timeUs < getLastResetPositionUs()) {
        return;
      }
      // Try and read metadata from the source into the pending metadata
      buffer.subsampleOffsetUs = lastSampleTime;
      // Prepare the written data for the decoder to read.
      buffer.flip();
      Metadata metadata = Util.castNonNull(decoder).decode(buffer);
      if (metadata != null) {
        List entries = new ArrayList<>(metadata.entryCount());
        flattenMetadata(metadata, entries);
        // If flattening leaves nothing, nothing is pending, and the next sample is read on the
        // next render call.
        if (!entries.isEmpty()) {
          pendingMetadata = new Metadata(toRendererTime(buffer.timeUs), entries);
        }
      }
    }
  }
}
