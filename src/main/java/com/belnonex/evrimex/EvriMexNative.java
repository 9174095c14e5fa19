/*
 * Gathers the EvriMex size limits, plain holder classes for keys, key files, encrypted names and
 * offset tables, and the numeric result codes. Most static entry points hand their arguments
 * straight on to EvriMexCipher, so callers depend on this class while the work is done there.
 * startSession and finishSession do nothing, and the size conversions return their argument
 * unchanged. Two helpers turn zero-terminated byte arrays, like the name buffers in the holders,
 * into Java strings.
 */
package com.belnonex.evrimex;

import java.io.IOException;
import java.io.Serializable;

/**
 * Java side of the EvriMex JNI library: constants, plain data holders the native code fills or
 * reads, and the native entry points.
 */
public class EvriMexNative {

	/**
	 * The name holders below size their name arrays one byte longer than these limits. This leaves
	 * room for a terminating zero byte, and getCStringLength stops at that byte.
	 */
	public static final class Constants {
	
		public static final int EVRIMEX_HASH_TRUNCATION_SIZE		 								= 16;
		public static final int EVRIMEX_KEY_SIZE_AES256											 	= 32;
		public static final int EVRIMEX_KEY_SIZE_RSA4K												= 512;
		public static final int EVRIMEX_MAX_NAME_LEN											  	= 255;
		public static final int EVRIMEX_MAX_ENC_NAME_LEN										 	= 205;
		public static final int EVRIMEX_MAX_DIRECTORY_NAME										   	= 210;
		public static final int EVRIMEX_MAX_DIRECTORY_KEY_NAME									  	= 83;
	
		public static final String EVRIMEX_DIRECTORY_KEY_GUID									    = "{B72CB30E-D9C5-4475-8BD2-664E03A5DF62}";
	
		/**
		 * Evaluates to 251.
		 */
		public static final int EVRIMEX_MAX_FILE_KEY_NAME										 	= 210 + 41;
		public static final int EVRIMEX_FILE_DIR_KEY_HEAD										 	= 14;
		public static final int EVRIMEX_MAX_DATA_FILE_NAME										 	= 210;
		public static final int EVRIMEX_MAX_FILE_DIR_KEY_SIZE										= 526;
		public static final int EVRIMEX_MAX_ACCOUNT_ID_LEN										   	= 32;
		public static final int EVRIMEX_MAX_AUTH_PASSWORT_SIZE										= 20;
		public static final int EVRIMEX_MAX_EXPORTED_KEY_PAIR_SIZE									= 3500;
	
		public static final int EVRIMEX_MAX_OVERFLOW_FILE_NAME										= 208;
		public static final int EVRIMEX_MAX_OVERFLOW_FILE_SIZE										= 115;
	
	}

	// The EvriMex JNI library is not in the tree: EvriMexCipher does its work on the JDK's crypto,
	// and needs no session.

	public static class evrimex_key_pair {

		public evrimex_key_pair(int public_key_only, long key_data) {
			this.public_key_only	= public_key_only;
			this.key_data			= key_data;
		}

		public	int		public_key_only;
		public	long	key_data;

	}

	public static class evrimex_key {

		/**
		 * Stores the seven arrays by reference. A later change to any passed array shows through
		 * this key.
		 */
		public evrimex_key(byte[] nonce_key, byte[] nonce_content, byte[] iv_name_forw, byte[] iv_name_back, byte[] key_dat, byte[] key_mac, byte[] key_name) {
			super();
			this.nonce_key			= nonce_key;
			this.nonce_content		= nonce_content;
			this.iv_name_forw		= iv_name_forw;
			this.iv_name_back		= iv_name_back;
			this.key_dat			= key_dat;
			this.key_mac			= key_mac;
			this.key_name			= key_name;
		}

		public	byte[]	nonce_key;
		public	byte[]	nonce_content;
		public	byte[]	iv_name_forw;
		public	byte[]	iv_name_back;
		public	byte[]	key_dat;
		public	byte[]	key_mac;
		public	byte[]	key_name;

	}

	/**
	 * size is stored apart from data, so it need not equal data.length.
	 */
	public static class evrimex_key_file implements Serializable {

		private static final long serialVersionUID = 3220598502692481605L;

		public evrimex_key_file(long size, byte[] data) {
			super();
			this.size	= size;
			this.data	= data;
		}

		public	long	size;
		public	byte[]	data;

	}

	public static class evrimex_dir_name {

		/**
		 * The arrays start zero-filled, so needOverflowFile() returns false until something writes
		 * a nonzero first byte into overflow_file_name.
		 */
		public evrimex_dir_name() {
			overflow_file_name = new byte[Constants.EVRIMEX_MAX_OVERFLOW_FILE_NAME+1];
			// Written as a literal, but it matches Constants.EVRIMEX_MAX_OVERFLOW_FILE_SIZE (115);
			// keep the two in step.
			overflow_data		= new byte[115];
			directory_name		= new byte[Constants.EVRIMEX_MAX_DIRECTORY_NAME+1];
			key_file_name		= new byte[Constants.EVRIMEX_MAX_DIRECTORY_KEY_NAME+1];
		}

		public byte[]	overflow_file_name;
		public byte[]	overflow_data;
		public byte[]	directory_name;
		public byte[]	key_file_name;

		/**
		 * True when the overflow file name is a non-empty zero-terminated string. For example, a
		 * first byte of 'x' gives true, and a first byte of 0 gives false.
		 */
		public boolean needOverflowFile() {
			return (overflow_file_name[0] != 0);
		}

	}

	public static class evrimex_file_name {

		/**
		 * The arrays start zero-filled, so needOverflowFile() returns false until
		 * overflow_file_name gets a nonzero first byte.
		 */
		public evrimex_file_name() {
			overflow_file_name		= new byte[Constants.EVRIMEX_MAX_OVERFLOW_FILE_NAME+1];
			// Written as a literal, but it matches Constants.EVRIMEX_MAX_OVERFLOW_FILE_SIZE (115);
			// keep the two in step.
			overflow_data			= new byte[115];
			data_file_name			= new byte[Constants.EVRIMEX_MAX_DATA_FILE_NAME+1];
			key_file_name			= new byte[Constants.EVRIMEX_MAX_FILE_KEY_NAME+1];
		}

		public byte[]	overflow_file_name;
		public byte[]	overflow_data;
		public byte[]	data_file_name;
		public byte[]	key_file_name;

		public boolean needOverflowFile() {
			return (overflow_file_name[0] != 0);
		}

	}

	/**
	 * Filled in by calculateOffsetsCryptRead. All fields start at 0.
	 */
	public static class evrimex_offsets_read {

		public long	crypt_file_size;
		public long	plain_file_size;
		public long	crypt_read_offset;
		public long	crypt_read_size;
		public long	plain_offset;
		public long	plain_size;
		public long	plain_ba_offset;
		public long	plain_ba_size;

	}

	/**
	 * Returned by calculateOffsetsPlainWrite. EvriMexEncodeInputStream reads three plain ranges
	 * from its source using the plain_read_0, plain_read_1 and plain_write offset and size pairs.
	 */
	public static class evrimex_offsets_write {

		public long	plain_write_offset;
		public long	plain_write_size;
		public long	crypt_file_size;
		public long	crypt_file_size_new;
		public long	plain_file_size;
		public long	plain_file_size_new;
		public long	crypt_read_0_offset;
		public long	crypt_read_0_size;
		public long	plain_read_0_offset;
		public long	plain_read_0_size;
		public long	crypt_read_1_offset;
		public long	crypt_read_1_size;
		public long	plain_read_1_offset;
		public long	plain_read_1_size;
		public long	crypt_write_offset;
		public long	crypt_write_size;

		/**
		 * The two _new sizes are printed last, not in the order they are declared.
		 */
		@Override
		public String toString() {
			
			StringBuilder sb = new StringBuilder();
			sb.append("plain_write_offset = ").append(plain_write_offset);
			sb.append(", plain_write_size = ").append(plain_write_size);
			sb.append(", crypt_file_size = ").append(crypt_file_size);
			sb.append(", plain_file_size = ").append(plain_file_size);
			sb.append(", crypt_read_0_offset = ").append(crypt_read_0_offset);
			sb.append(", crypt_read_0_size = ").append(crypt_read_0_size);
			sb.append(", plain_read_0_offset = ").append(plain_read_0_offset);
			sb.append(", plain_read_0_size = ").append(plain_read_0_size);
			sb.append(", crypt_read_1_offset = ").append(crypt_read_1_offset);
			sb.append(", crypt_read_1_size = ").append(crypt_read_1_size);
			sb.append(", plain_read_1_offset = ").append(plain_read_1_offset);
			sb.append(", plain_read_1_size = ").append(plain_read_1_size);
			sb.append(", crypt_write_offset = ").append(crypt_write_offset);
			sb.append(", crypt_write_size = ").append(crypt_write_size);
			sb.append(", crypt_file_size_new = ").append(crypt_file_size_new);
			sb.append(", plain_file_size_new = ").append(plain_file_size_new);
			
		return sb.toString();
		
		}

	}

	/**
	 * 0 means success. The failure codes are negative: -1001 to -1008, plus -1100.
	 */
	public static final class evrimex_code {

		public static final int EVRIMEX_S_OK				= 0;
		public static final int EVRIMEX_E_MALLOC_FAILURE	= -1001;
		public static final int EVRIMEX_E_PASSED_NULL_PARAM	= -1002;
		public static final int EVRIMEX_E_INVALID_PARAM		= -1003;
		public static final int EVRIMEX_E_BUFFER_SIZE		= -1004;
		public static final int EVRIMEX_E_OPENSSL_ERROR	= -1005;
		public static final int EVRIMEX_E_BAD_ENCODING		= -1006;
		public static final int EVRIMEX_E_BAD_KEY_FILE_FORMAT	= -1007;
		public static final int EVRIMEX_E_BAD_KEY_FILE_DECRYPT	= -1008;
		public static final int EVRIMEX_E_OVERFLOW_EXPECTED	= -1100;

	}

	/**
	 * Extends IOException, so it can pass through stream methods that throw IOException while
	 * keeping the numeric evrimex_code value.
	 */
	public static class EvriMexException extends IOException {

		private static final long serialVersionUID = 3210576649213380795L;

		/**
		 * Holds one of the evrimex_code values, which getCode returns unchanged.
		 */
		private int code;

		public EvriMexException(int code, String detailMessage) {
			super(detailMessage);
			this.code = code;
		}	
		
		public int getCode() {
			return code;
		}

		@Override
		public String toString() {
			
			// For example, code -1003 with the message "bad" formats as
			// "com.belnonex.evrimex.EvriMexNative$EvriMexException: bad, code: -1003".
			return String.format("%s: %s, code: %d", getClass().getName(), this.getMessage(), getCode());
			
		}
				
		
	}
	
	
	/**
	 * Both session methods are empty, so calling them, in any order, has no effect.
	 */
	public static void startSession() { }

	public static void finishSession() { }

	/**
	 * This and the following entry points up to calculateOffsetsPlainWrite call the EvriMexCipher
	 * method of the same name, apart from the size conversions. Any EvriMexException thrown there
	 * reaches the caller.
	 */
	public static evrimex_key generateKey() throws EvriMexException { return EvriMexCipher.generateKey(); }
	
	public static evrimex_key_file encKeyToFile(evrimex_key key, evrimex_key fileKey, String name) throws EvriMexException { return EvriMexCipher.encKeyToFile(key, fileKey, name); }

	public static evrimex_key decKeyFromFile(evrimex_key key, evrimex_key_file keyFile, String name) throws EvriMexException { return EvriMexCipher.decKeyFromFile(key, keyFile, name); }

	public static evrimex_key decTlKeyFromFile(evrimex_key_pair keyPair, evrimex_key_file keyFile, String name) throws EvriMexException { return EvriMexCipher.decTlKeyFromFile(keyPair, keyFile, name); }

	public static evrimex_key_file encTlKeyToFile(evrimex_key_pair keyPair, evrimex_key key, String name, String dirName) throws EvriMexException { return EvriMexCipher.encTlKeyToFile(keyPair, key, name, dirName); }
	
	public static String decTlDirNameFromFile(evrimex_key_pair keyPair, evrimex_key_file keyFile, String name) throws EvriMexException { return EvriMexCipher.decTlDirNameFromFile(keyPair, keyFile, name); }
	
	public static byte[] exportKeyPair(String passwd, evrimex_key_pair keyPair) throws EvriMexException { return EvriMexCipher.exportKeyPair(passwd, keyPair); }
	
	public static evrimex_key_pair importKeyPair(byte[] data, String passwd) throws EvriMexException { return EvriMexCipher.importKeyPair(data, passwd); }

	public static evrimex_key_pair importPublicKey(byte[] data) throws EvriMexException { return EvriMexCipher.importPublicKey(data); }

	public static void cleanupKeyPair(evrimex_key_pair pair) { EvriMexCipher.cleanupKeyPair(pair); }

	public static evrimex_key_pair generateKeyPair() throws EvriMexException { return EvriMexCipher.generateKeyPair(); }
	
	public static String getTlDirKeyName(String account) throws EvriMexException { return EvriMexCipher.getTlDirKeyName(account); }

	public static String getRandDirName() throws EvriMexException { return EvriMexCipher.getRandDirName(); }
	
	public static boolean isCryptedNameShouldHaveOverflow(evrimex_key key, String cryptedName) throws EvriMexException { return EvriMexCipher.isCryptedNameShouldHaveOverflow(key, cryptedName); }
	
	public static String getOverflowFileName(String cryptedName) throws EvriMexException { return EvriMexCipher.getOverflowFileName(cryptedName); }
	
	public static evrimex_dir_name encDirName(evrimex_key key, String dirName) throws EvriMexException { return EvriMexCipher.encDirName(key, dirName); }
	
	public static evrimex_file_name encFileName(evrimex_key key, String fileName) throws EvriMexException { return EvriMexCipher.encFileName(key, fileName); }
	
	public static byte[] decName(evrimex_key key, String cryptedName, byte[] overflowData) throws EvriMexException { return EvriMexCipher.decName(key, cryptedName, overflowData); }
	
	/**
	 * EvriMexCipher.decData receives key, position, cryptedData, expectedSize and plainData.
	 * cryptBase and length are not passed to it.
	 */
	public static void decData(evrimex_key key, long position, long cryptBase, long length, byte[] cryptedData, long expectedSize, byte[] plainData) throws EvriMexException { EvriMexCipher.decData(key, position, cryptedData, expectedSize, plainData); }

	/**
	 * EvriMexCipher.encData receives key, position, length, dataToCrypt and result. cryptBase,
	 * dataRead_0 and dataRead_1 are not passed to it.
	 */
	public static void encData(evrimex_key key, long position, long length, long cryptBase, byte[] dataToCrypt,  byte[] dataRead_0, byte[] dataRead_1, byte[] result) throws EvriMexException { EvriMexCipher.encData(key, position, length, dataToCrypt, result); }
	
	/**
	 * Plain and crypt sizes are equal, so 4096 plain bytes give 4096 crypt bytes.
	 */
	public static long convertPlainToCryptSize(long plainSize) { return plainSize; }
	
	/**
	 * Returns its argument. This is why the encode stream advances its position by exactly len per
	 * read.
	 */
	public static long convertCryptToPlainSize(long cryptSize) { return cryptSize; }
	
	public static evrimex_offsets_read calculateOffsetsCryptRead(long plainOffset, long plainSize, long cryptSize) throws EvriMexException { return EvriMexCipher.calculateOffsetsCryptRead(plainOffset, plainSize, cryptSize); }

	public static evrimex_offsets_write calculateOffsetsPlainWrite(long plainOffset, long plainSize, long cryptSize) throws EvriMexException { return EvriMexCipher.calculateOffsetsPlainWrite(plainOffset, plainSize, cryptSize); }

	/**
	 * Decodes only the bytes before the first zero, using the platform default charset. For
	 * example, {'a','b',0,'c'} gives "ab".
	 */
	public static String cString2String(byte[] CString) {
	
		return new String(CString, 0, getCStringLength(CString));
	
	}
	
	/**
	 * Counts the bytes before the first zero. If the array has no zero byte, it returns the array
	 * length, and an empty array gives 0. A null array throws NullPointerException at
	 * CString.length.
	 */
	public static int getCStringLength(byte[] CString) {
	
		int i = 0;
	
		while (i < CString.length && CString[i] != 0) {
		
			i++;
		
		}
	
		return i;
	
	}

	/**
	 * Private, so the class cannot be instantiated and all of its members are used statically.
	 */
	private EvriMexNative() {	}
	
}
