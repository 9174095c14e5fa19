/*
 * Stores sample bytes in a singly linked chain of fixed-size allocations from an Allocator,
 * addressed by absolute stream position. Writers append through appendFromInput or
 * appendFromBuffer, which attach an allocation to the write node only when needed and move on to
 * the next node as each one fills. Readers copy one sample out from the read node, first parsing
 * any encryption header and supplemental-data length. The head, read and write pointers all walk
 * the same chain: discardTo frees nodes from the head, rewind sends reading back to the head, and
 * reset releases the chain and restarts at position zero.
 */
package app.media5;

import androidx.media3.common.DataReader;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.decoder.CryptoInfo;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.upstream.Allocation;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.extractor.TrackOutput;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;

class SampleDataQueue {
	/**
	 * Absolute position of the next byte to write, which is also the number of bytes appended
	 * since the last reset.
	 */
	private long totalBytesWritten;
	private final Allocator allocator;
	/**
	 * Taken once from the allocator; every node covers the range startPosition up to startPosition
	 * plus this length.
	 */
	private final int allocationLength;
	/**
	 * Reused for header bytes; it starts at 32 bytes and each reset(n) call sizes it for the
	 * header about to be read.
	 */
	private final ParsableByteArray scratchSpace;
	/**
	 * Oldest node still holding data; only discardTo and reset change which node this is.
	 */
	private AllocationNode firstAllocationNode;
	/**
	 * Where the next readSample starts; readSample moves it forward, peekSample leaves it in
	 * place.
	 */
	private AllocationNode readAllocationNode;
	/**
	 * Node that contains totalBytesWritten; it may have no allocation until computeWriteLength
	 * attaches one.
	 */
	private AllocationNode writeAllocationNode;

	/**
	 * A node covers a fixed absolute range from startPosition to endPosition. Its allocation is
	 * null before the first write into it and again after release, and its nextNode is created at
	 * the same moment as its allocation.
	 */
	private static final class AllocationNode implements Allocator.AllocationNode {
		public long endPosition;
		public Allocation allocation;
		public AllocationNode nextNode;
		public long startPosition;

		public AllocationNode(long j, int i) {
			reset(j, i);
		}

		@Override
		public Allocation getAllocation() {
			return (Allocation) Assertions.checkNotNull(allocation);
		}

		/**
		 * Clears this node's allocation and link and returns the former next node, so a caller can
		 * unlink the chain one node at a time.
		 */
		public AllocationNode releaseAndGetNext() {
			allocation = null;
			AllocationNode allocationNode = nextNode;
			nextNode = null;
			return allocationNode;
		}

		public void initialize(Allocation newAllocation, AllocationNode allocationNode) {
			allocation = newAllocation;
			nextNode = allocationNode;
		}

		/**
		 * Allowed only on a node without an allocation, since checkState throws otherwise. For
		 * example, reset(65536, 65536) gives the range 65536 up to 131072.
		 */
		public void reset(long j, int i) {
			Assertions.checkState(allocation == null);
			startPosition = j;
			endPosition = j + i;
		}

		/**
		 * With allocationLength 65536, position 70000 falls in the node starting at 65536. That
		 * gives 4464 plus allocation.offset.
		 */
		public int translateOffset(long j) {
			return (int)(j - startPosition) + allocation.offset;
		}

		/**
		 * Returns the following node only when it already holds an allocation, so a walk through
		 * next() stops at the first empty node.
		 */
		@Override
		public Allocator.AllocationNode next() {
			AllocationNode allocationNode = nextNode;
			if (allocationNode != null && allocationNode.allocation != null) {
				return allocationNode;
			}
			return null;
		}
	}

	/**
	 * Starts with one empty node for positions 0 up to allocationLength; no allocation is
	 * requested until the first write.
	 */
	public SampleDataQueue(Allocator allocator) {
		this.allocator = allocator;
		allocationLength = allocator.getIndividualAllocationLength();
		scratchSpace = new ParsableByteArray(32);
		AllocationNode allocationNode = new AllocationNode(0L, allocationLength);
		firstAllocationNode = allocationNode;
		readAllocationNode = allocationNode;
		writeAllocationNode = allocationNode;
	}

	/**
	 * Hands the node to allocator.release, then clears its allocation and link; a node that has no
	 * allocation is left untouched.
	 */
	private void releaseAllocationNode(AllocationNode alocationNode) {
		if (alocationNode.allocation == null) {
			return;
		}
		allocator.release(alocationNode);
		alocationNode.releaseAndGetNext();
	}

	/**
	 * Walks forward to the node whose range contains position n, so n must lie inside the part of
	 * the chain already built. With a length of 65536, n of 70000 skips the node ending at 65536.
	 */
	private static AllocationNode getAllocationNode(AllocationNode alocationNode, long n) {
		while (n >= alocationNode.endPosition) {
			 alocationNode =  alocationNode.nextNode;
		}
		return alocationNode;
	}

	/**
	 * Adds n to totalBytesWritten and, when that lands exactly on the node's end, moves writing to
	 * the next node, which computeWriteLength has already created. Example: end 65536, at 65000,
	 * writing 536 reaches 65536 and switches nodes.
	 */
	private void advanceWritePosition(int n) {
		long n2 = totalBytesWritten + (long)n;
		totalBytesWritten = n2;
		AllocationNode allocationNode = writeAllocationNode;
		if (n2 == allocationNode.endPosition) {
			writeAllocationNode = allocationNode.nextNode;
		}
	}

	/**
	 * Attaches an allocation and a fresh following node to the write node when it has none, then
	 * clamps n to the space left in that node. Example: end 65536, 65000 written, n 1000 gives
	 * 536.
	 */
	private int computeWriteLength(int n) {
		AllocationNode allocationNode = writeAllocationNode;
		if (allocationNode.allocation == null) {
			allocationNode.initialize(allocator.allocate(), new AllocationNode(writeAllocationNode.endPosition, allocationLength));
		}
		return Math.min(n, (int)(writeAllocationNode.endPosition - totalBytesWritten));
	}

	/**
	 * Copies n2 bytes starting at absolute position n into byteBuffer, splitting the copy at node
	 * ends. Returns the node where copying stopped, which is the next node when the copy ends
	 * exactly at a node's end.
	 */
	private static AllocationNode copyToBuffer(AllocationNode alocationNode, long n, ByteBuffer byteBuffer, int n2) {
		AllocationNode alocationNode2 = getAllocationNode(alocationNode, n);
		while (n2 > 0) {
			int n3 = Math.min(n2, (int)(alocationNode2.endPosition - n));
			byteBuffer.put(alocationNode2.allocation.data, alocationNode2.translateOffset(n), n3);
			n2 -= n3;
			if ((n += n3) != alocationNode2.endPosition) continue;
			alocationNode2 = alocationNode2.nextNode;
		}
		return alocationNode2;
	}

	/**
	 * Same walk as copyToBuffer but into target from index 0; length minus remaining is the write
	 * index inside target.
	 */
	private static AllocationNode copyToArray(AllocationNode alocationNode, long position, byte[] target, int length) {
		AllocationNode alocationNode2 = getAllocationNode(alocationNode, position);
		int remaining = length;
		while (remaining > 0) {
			int chunk = Math.min(remaining, (int)(alocationNode2.endPosition - position));
			System.arraycopy(alocationNode2.allocation.data, alocationNode2.translateOffset(position), target, length - remaining, chunk);
			remaining -= chunk;
			if ((position += chunk) != alocationNode2.endPosition) continue;
			alocationNode2 = alocationNode2.nextNode;
		}
		return alocationNode2;
	}

	/**
	 * Parses an encryption header into decoderInputBuffer.cryptoInfo: one signal byte whose top
	 * bit marks subsample data and whose low 7 bits give the IV size, then the IV, then optionally
	 * a 16-bit count and 6 bytes per subsample. Afterwards extrasHolder.offset and size skip past
	 * the header, so they describe only the payload.
	 */
	private static AllocationNode readSubsampleEncryption(AllocationNode allocationNode, DecoderInputBuffer decoderInputBuffer, SampleQueue.SampleExtrasHolder extrasHolder, ParsableByteArray scratch) {
		long offset = extrasHolder.offset;
		int subsampleCount = 1;
		scratch.reset(1);
		allocationNode = copyToArray(allocationNode, offset, scratch.getData(), 1);
		offset += 1L;
		byte signalByte = scratch.getData()[0];
		boolean subsampleEncryption = (signalByte & 0x80) != 0;
		int ivSize = signalByte & 0x7F;
		CryptoInfo cryptoInfo = decoderInputBuffer.cryptoInfo;
		// The IV array is created at 16 bytes or zeroed, so an IV shorter than the array leaves
		// trailing zeros.
		byte[] iv = cryptoInfo.iv;
		if (iv == null) {
			cryptoInfo.iv = new byte[16];
		} else {
			Arrays.fill(iv, (byte)0);
		}
		allocationNode = copyToArray(allocationNode, offset, cryptoInfo.iv, ivSize);
		offset += ivSize;
		if (subsampleEncryption) {
			scratch.reset(2);
			allocationNode = copyToArray(allocationNode, offset, scratch.getData(), 2);
			offset += 2L;
			subsampleCount = scratch.readUnsignedShort();
		}
		// Existing arrays are reused when they are long enough and are not cleared; only the first
		// subsampleCount entries get written.
		int[] clearDataSizes = cryptoInfo.numBytesOfClearData;
		if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
			clearDataSizes = new int[subsampleCount];
		}
		int[] encryptedDataSizes = cryptoInfo.numBytesOfEncryptedData;
		if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
			encryptedDataSizes = new int[subsampleCount];
		}
		if (subsampleEncryption) {
			// Each entry is a 2-byte clear size followed by a 4-byte encrypted size, so 3
			// subsamples take 18 bytes.
			int subsampleDataLength = subsampleCount * 6;
			scratch.reset(subsampleDataLength);
			allocationNode = copyToArray(allocationNode, offset, scratch.getData(), subsampleDataLength);
			offset += (long)subsampleDataLength;
			scratch.setPosition(0);
			for (int index = 0; index < subsampleCount; ++index) {
				clearDataSizes[index] = scratch.readUnsignedShort();
				encryptedDataSizes[index] = scratch.readUnsignedIntToInt();
			}
		} else {
			// Without the flag there is one subsample with no clear bytes. Its encrypted size is
			// extrasHolder.size less the header bytes read, e.g. 1000 - (1 + 8) = 991.
			clearDataSizes[0] = 0;
			encryptedDataSizes[0] = extrasHolder.size - (int)(offset - extrasHolder.offset);
		}
		TrackOutput.CryptoData cryptoData = (TrackOutput.CryptoData) Util.castNonNull(extrasHolder.cryptoData);
		cryptoInfo.set(subsampleCount, clearDataSizes, encryptedDataSizes, cryptoData.encryptionKey, cryptoInfo.iv, cryptoData.cryptoMode, cryptoData.encryptedBlocks, cryptoData.clearBlocks);
		// Example: 1 signal byte, 8 IV bytes, 2 count bytes and 12 entry bytes make 23, so offset
		// grows by 23 and size shrinks by 23.
		int bytesRead = (int)(offset - extrasHolder.offset);
		extrasHolder.offset += (long)bytesRead;
		extrasHolder.size -= bytesRead;
		return allocationNode;
	}

	/**
	 * Copies one sample starting at extrasHolder.offset, first consuming any encryption header,
	 * and returns the node where reading ended. Header reads move extrasHolder.offset and size
	 * forward as they go.
	 */
	private static AllocationNode readSampleData(AllocationNode allocationNode, DecoderInputBuffer decoderInputBuffer, SampleQueue.SampleExtrasHolder extrasHolder, ParsableByteArray scratch) {
		if (decoderInputBuffer.isEncrypted()) {
			allocationNode = readSubsampleEncryption(allocationNode, decoderInputBuffer, extrasHolder, scratch);
		}
		AllocationNode allocationNode2 = allocationNode;
		// In this branch 4 bytes give a length n. The next n bytes go to decoderInputBuffer.data and
		// all remaining bytes to decoderInputBuffer.supplementalData.
		if (decoderInputBuffer.hasSupplementalData()) {
			scratch.reset(4);
			allocationNode = copyToArray(allocationNode, extrasHolder.offset, scratch.getData(), 4);
			int n = scratch.readUnsignedIntToInt();
			extrasHolder.offset += 4L;
			extrasHolder.size -= 4;
			decoderInputBuffer.ensureSpaceForWrite(n);
			allocationNode = copyToBuffer(allocationNode, extrasHolder.offset, decoderInputBuffer.data, n);
			extrasHolder.offset += (long)n;
			// Size now holds only what follows the main data, which is the supplemental length;
			// for example, size 500 after the length field and n 400 leave 100.
			decoderInputBuffer.resetSupplementalData(extrasHolder.size -= n);
			allocationNode2 = copyToBuffer(allocationNode, extrasHolder.offset, decoderInputBuffer.supplementalData, extrasHolder.size);
		} else {
			// The whole remaining size goes to data; offset and size stay as they were here.
			decoderInputBuffer.ensureSpaceForWrite(extrasHolder.size);
			allocationNode2 = copyToBuffer(allocationNode, extrasHolder.offset, decoderInputBuffer.data, extrasHolder.size);
		}
		return allocationNode2;
	}

	/**
	 * Releases each node whose range ends at or before position n and makes the first kept node
	 * the new head; -1 means discard nothing. With a length of 65536, n 70000 frees the node
	 * ending at 65536.
	 */
	public void discardTo(long n) {
		if (n == -1L) {
			return;
		}
		while (n >= firstAllocationNode.endPosition) {
			allocator.release(firstAllocationNode.allocation);
			firstAllocationNode = firstAllocationNode.releaseAndGetNext();
		}
		// If the read node was released, reading continues from the new head.
		if (readAllocationNode.startPosition < firstAllocationNode.startPosition) {
			readAllocationNode = firstAllocationNode;
		}
	}

	public long getTotalBytesWritten() {
		return totalBytesWritten;
	}

	/**
	 * Fills the buffer without moving readAllocationNode, so the same bytes can be read again.
	 */
	public void peekSample(DecoderInputBuffer decoderInputBuffer, SampleQueue.SampleExtrasHolder extrasHolder) {
		readSampleData(readAllocationNode, decoderInputBuffer, extrasHolder, scratchSpace);
	}

	/**
	 * Like peekSample, but keeps the node where reading ended so the next read starts there.
	 */
	public void readSample(DecoderInputBuffer decoderInputBuffer, SampleQueue.SampleExtrasHolder extrasHolder) {
		readAllocationNode = readSampleData(readAllocationNode, decoderInputBuffer, extrasHolder, scratchSpace);
	}

	/**
	 * Releases the chain from the head, reuses the head node for 0 up to allocationLength, and
	 * points reading and writing at it before trimming the allocator. The release must come first,
	 * because the node's reset requires a null allocation.
	 */
	public void reset() {
		releaseAllocationNode(firstAllocationNode);
		firstAllocationNode.reset(0L, allocationLength);
		readAllocationNode = firstAllocationNode;
		writeAllocationNode = firstAllocationNode;
		totalBytesWritten = 0L;
		allocator.trim();
	}

	/**
	 * Reading restarts at the oldest node still kept; earlier positions were already discarded.
	 */
	public void rewind() {
		readAllocationNode = firstAllocationNode;
	}

	/**
	 * Reads at most n bytes, clamped to the space left in the write node, so a call may store
	 * fewer bytes than asked. At end of input it returns -1 when bl is true and otherwise throws
	 * EOFException; in both cases the write position does not move.
	 */
	public int appendFromInput(DataReader input, int n, boolean bl) throws ParserException, DataSourceException, EOFException, InterruptedIOException, UnsupportedEncodingException {
		n = this.computeWriteLength(n);
		AllocationNode allocationNode = writeAllocationNode;
		if ((n = input.read(allocationNode.allocation.data, allocationNode.translateOffset(totalBytesWritten), n)) == -1) {
			if (bl) {
				return -1;
			}
			throw new EOFException();
		}
		this.advanceWritePosition(n);
		return n;
	}

	/**
	 * Copies exactly n bytes, looping because each pass is limited to the free space of the
	 * current node. With 536 bytes free and n 1000, the passes are 536 and 464.
	 */
	public void appendFromBuffer(ParsableByteArray source, int n) {
		while (n > 0) {
			int n2 = this.computeWriteLength(n);
			AllocationNode allocationNode = writeAllocationNode;
			source.readBytes(allocationNode.allocation.data, allocationNode.translateOffset(totalBytesWritten), n2);
			n -= n2;
			this.advanceWritePosition(n2);
		}
	}
}
