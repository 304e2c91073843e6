/*
 * Shared by two calls: getSignature fills signature and validate fills valid.
 */
package tr.gov.zenrozo.system.mimza.dvo;

public class SignatureResult {
	public byte[] signature;
	public boolean valid;
}
