/*
 * Converts RSA keys between Java key objects and several text or byte forms: Base64 of the X.509
 * public or PKCS#8 private encoding, an RSAKeyValue XML document holding a Base64 modulus and
 * exponent, and the raw modulus and exponent bytes carried by RSAComponent. The XML and byte paths
 * both end in createPublicKey, which builds the key from an RSAPublicKeySpec, while toRSAComponent
 * and toKeyValueXml read that same spec back out of a key. The encrypt and decrypt methods create
 * a fresh PKCS#1 v1.5 Cipher on each call, and the KeyPair overloads pass on the public or private
 * half. On failure, the four Base64 encode and decode methods print the stack trace and return
 * null, while the other methods throw unchecked exceptions.
 */
package my.com.elnefen.SSMobileUtilEngine.security.rsa;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.xml.parsers.SAXParserFactory;

import my.com.elnefen.SSMobileUtilEngine.codec.Base64;
import my.com.elnefen.SSMobileUtilEngine.security.RSAComponent;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public final class RsaUtil {

	private static final String ALGORITHM = "RSA";
	/**
	 * PKCS#1 v1.5 padding uses 11 bytes of each block, so one encrypt call accepts at most the key
	 * length in bytes minus 11. For a 2048-bit key that is 256 - 11 = 245 bytes. Longer input
	 * makes doFinal fail, and encrypt reports that as IllegalArgumentException.
	 */
	private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

	/**
	 * Asks the KeyFactory for the key's PKCS#8 spec and Base64-encodes its bytes, which is the
	 * form decodePrivateKey reads back. It returns null if the algorithm is missing or the key
	 * cannot be expressed as PKCS#8.
	 */
	public static final String encodePrivateKey(PrivateKey privateKey) {		
		try {
			KeyFactory fact = KeyFactory.getInstance(ALGORITHM);
		    
			PKCS8EncodedKeySpec priv = fact.getKeySpec(privateKey,
		        PKCS8EncodedKeySpec.class);
			return Base64.encodeToString(priv.getEncoded());				
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	
	/**
	 * Defaults to a 2048-bit modulus, which sets the 245-byte encrypt limit.
	 */
	public static final KeyPair generateKeyPair() {
		return generateKeyPair(2048);
	}

	public static final KeyPair generateKeyPair(final int keysize) {
		return generateKeyPair(keysize, new SecureRandom());
	}

	/**
	 * Any failure, such as a key size the provider rejects, is rethrown as
	 * IllegalArgumentException with the original cause.
	 */
	public static final KeyPair generateKeyPair(final int keysize,
			final SecureRandom random) {
		try {
			final KeyPairGenerator keyPairGenerator = KeyPairGenerator
					.getInstance(ALGORITHM);
			keyPairGenerator.initialize(keysize, random);
			return keyPairGenerator.generateKeyPair();
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Collects the Base64 text of Modulus and Exponent elements, matched by qName ignoring case,
	 * and builds the key through toPublicKey. If an element repeats, the later value replaces the
	 * earlier one. A missing element leaves that component null, so createPublicKey throws; that
	 * error, like malformed XML, comes back as RuntimeException "parse xml failed". The string is
	 * turned into bytes with the platform default charset.
	 */
	public static final PublicKey decodePublicKeyXml(final String xml) {
		try {
			final RSAComponent rsaComponent = new RSAComponent();

			SAXParserFactory.newInstance().newSAXParser()
					.parse(new ByteArrayInputStream(xml.getBytes()), new DefaultHandler() {
						// startElement sets these flags and the matching end tag clears them, so
						// characters() buffers text only inside a Modulus or Exponent element.
						private boolean expectingModulus = false;
						private boolean expectingExponent = false;
						private final StringBuilder text = new StringBuilder();
						
						@Override
						public InputSource resolveEntity(String publicId, String systemId) {
							// Never load external entities or DTDs
							return new InputSource(new StringReader(""));
						}

						@Override
						public void characters(char[] ch, int start,
								int length) {
							// Text chunks are collected until the end tag, where the whole value
							// is decoded.
							if (expectingModulus || expectingExponent) {
								text.append(ch, start, length);
							}
						}

						@Override
						public void endElement(String uri, String localName, String qName) {
							if (expectingModulus && qName.equalsIgnoreCase("Modulus")) {
								// Decoding waits for the end tag because the parser may deliver
								// one value in several characters() calls. The buffer is emptied
								// afterwards so the next element starts from nothing.
								rsaComponent.setModulus(Base64.decode(text.toString()));
								expectingModulus = false;
								text.setLength(0);
							} else if (expectingExponent && qName.equalsIgnoreCase("Exponent")) {
								rsaComponent.setExponent(Base64.decode(text.toString()));
								expectingExponent = false;
								text.setLength(0);
							}
						}

						@Override
						public void startElement(String uri,
								String localName, String qName,
								Attributes attributes) {
							if (qName.equalsIgnoreCase("Modulus")) {
								expectingModulus = true;
							} else if (qName.equalsIgnoreCase("Exponent")) {
								expectingExponent = true;
							}
						}
					});
			
			return toPublicKey(rsaComponent);
			
		} catch (Exception e) {
			throw new RuntimeException("parse xml failed", e);
		}	
	}
	
	/**
	 * A null component is refused here; null modulus or exponent bytes are refused by
	 * createPublicKey.
	 */
	public static final PublicKey toPublicKey(final RSAComponent rsaComponent) {
		if (rsaComponent == null) {
			throw new IllegalArgumentException(
					"rsaComponent must not be null");
		} else {
			return createPublicKey(rsaComponent.getModulus(),
					rsaComponent.getExponent());
		}
	}
	
	public static final PublicKey createPublicKey(final byte[] modBuf,
			final byte[] expBuf) {
		if (modBuf == null || expBuf == null) {
			throw new IllegalArgumentException(
					"modulus and exponent must not be null");
		} else {
			// BigInteger reads bytes as two's complement, so a modulus starting with 0xC3 would
			// come out negative; a 0x00 in front makes it positive. An empty modulus array throws
			// at the index check below. The exponent gets no prefix, so it must already start with
			// a byte below 0x80, as 01 00 01 for 65537 does.
			byte[] mod = modBuf;

			// Prefix a zero byte so the modulus is read as a positive number
			if ((modBuf[0] & 0x80) > 0) {
				ByteArrayOutputStream bao = new ByteArrayOutputStream();
				bao.write(0);

				try {
					bao.write(modBuf);
				} catch (IOException e) {
					/* ignore */
				}

				mod = bao.toByteArray();
			}

			final BigInteger modules = new BigInteger(mod);
			final BigInteger exponent = new BigInteger(expBuf);

			try {
				final KeyFactory keyFactory = KeyFactory
						.getInstance(ALGORITHM);
				// Provider errors, including a spec the RSA factory refuses, become
				// IllegalStateException.
				return keyFactory.generatePublic(new RSAPublicKeySpec(
						modules, exponent));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * BigInteger.toByteArray adds a leading zero byte when the top bit is set, so a 2048-bit
	 * modulus comes out as 257 bytes. createPublicKey accepts that form unchanged because its
	 * first byte is 0x00.
	 */
	public static final RSAComponent toRSAComponent(final PublicKey publicKey) {
		try {
			final KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
			final RSAPublicKeySpec rsaPublicKeySpec = keyFactory.getKeySpec(
					publicKey, RSAPublicKeySpec.class);

			final RSAComponent rsaComponent = new RSAComponent();
			rsaComponent.setModulus(rsaPublicKeySpec.getModulus().toByteArray());
			rsaComponent.setExponent(rsaPublicKeySpec.getPublicExponent().toByteArray());
			return rsaComponent;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
	
	public static final byte[] encrypt(final KeyPair keyPair, final byte[] data) {
		return encrypt(keyPair.getPublic(), data);
	}
	
	/**
	 * Bad padding, a wrong key or input longer than the key size is rethrown as
	 * IllegalArgumentException.
	 */
	public static final byte[] decrypt(final PrivateKey key, final byte[] encryptedData) {
		try {
			final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, key);
			return cipher.doFinal(encryptedData);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	public static final byte[] encrypt(final PublicKey key, final byte[] data) {
		try {
			final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	/**
	 * Produces the XML that decodePublicKeyXml parses. The values are Base64 of the same
	 * toByteArray bytes that toRSAComponent uses, so the modulus keeps its leading zero byte.
	 */
	public static final String toKeyValueXml(final PublicKey key) {		
		try {
			
			final KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
			final RSAPublicKeySpec rsaPublicKeySpec = keyFactory
					.getKeySpec(key, RSAPublicKeySpec.class);

			return String
					.format("<RSAKeyValue><Modulus>%s</Modulus><Exponent>%s</Exponent></RSAKeyValue>",
							Base64.encodeToString(rsaPublicKeySpec.getModulus().toByteArray()),
							Base64.encodeToString(rsaPublicKeySpec.getPublicExponent()
											.toByteArray()));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	/**
	 * Expects Base64 of an X.509 SubjectPublicKeyInfo encoding, the form encodePublicKey writes.
	 * An invalid encoding yields null rather than an exception.
	 */
	public static final PublicKey decodePublicKey(final String base64PublicKeyString) {
		byte[] buffer = Base64.decode(base64PublicKeyString);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        
        try {
			return KeyFactory.getInstance(ALGORITHM).generatePublic(keySpec);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public static final byte[] decrypt(final KeyPair keyPair, final byte[] encryptedData) {
		return decrypt(keyPair.getPrivate(), encryptedData);
	}
	
	/**
	 * Counterpart of decodePublicKey; returns null if the factory cannot give an X.509 spec for
	 * the key.
	 */
	public static final String encodePublicKey(PublicKey publicKey) {

		try {
			KeyFactory fact = KeyFactory.getInstance(ALGORITHM);
		    
			 X509EncodedKeySpec pub = fact.getKeySpec(publicKey, X509EncodedKeySpec.class);
			 return Base64.encodeToString(pub.getEncoded());				
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Reverses encodePrivateKey by decoding Base64 into a PKCS#8 spec. Returns null when the bytes
	 * do not form a valid RSA private key.
	 */
	public static final PrivateKey decodePrivateKey(final String base64PrivateKeyString) {
		
		PrivateKey key = null;
		
		byte[] buffer = Base64.decode(base64PrivateKeyString);
     	PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
     	
     	try {
			key = KeyFactory.getInstance(ALGORITHM).generatePrivate(keySpec);
			// Overwrites the decoded key bytes with zeros once the key has been built.
			Arrays.fill(buffer, (byte) 0);
     	} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
     	
     	return key;
	}
	
}
