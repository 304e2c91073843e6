/*
 * Forwards four mobile signature operations to a SOAP service at a configurable endpoint. Each
 * public method passes a lambda to call, which builds a fresh JAX-WS port from the endpoint's WSDL
 * and applies the lambda to it. setEndpoint must run first, because a null endpoint gives the URL
 * "null?wsdl", which has no protocol and fails as a RemoteException.
 */
package tr.gov.zenrozo.mimza.client;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.function.Function;

import javax.xml.namespace.QName;

import jakarta.jws.WebService;
import jakarta.xml.ws.Service;
import tr.gov.zenrozo.system.mimza.dvo.HashResult;
import tr.gov.zenrozo.system.mimza.dvo.SignatureResult;

public class MImzaSignerProxy {

	@WebService
	public interface MImzaSigner {
		HashResult getHash(byte[] dataToBeSigned, String mobilePhoneNumber, int mobileOperatorTypeCode);
		SignatureResult getSignature(String signMessage, String transactionId);
		SignatureResult validate(byte[] cmsData);
		Calendar getServerTime();
	}

	private String endpoint;

	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	private <T> T call(Function<MImzaSigner, T> operation) throws RemoteException {
		try {
			// Must match the namespace and service name in the published WSDL, or creating the
			// service fails.
			QName service = new QName("http://mimza.system.zenrozo.gov.tr/", "MImzaSignerService");
			return operation.apply(Service.create(new URL(endpoint + "?wsdl"), service).getPort(MImzaSigner.class));
		} catch (Exception e) {
			// Wraps the remote call as well as port setup, so a service fault such as an unknown
			// transaction id also surfaces as RemoteException.
			throw new RemoteException(e.getMessage(), e);
		}
	}

	public HashResult getHash(byte[] dataToBeSigned, String mobilePhoneNumber, int mobileOperatorTypeCode) throws RemoteException {
		return call(port -> port.getHash(dataToBeSigned, mobilePhoneNumber, mobileOperatorTypeCode));
	}

	public SignatureResult getSignature(String signMessage, String transactionId) throws RemoteException {
		return call(port -> port.getSignature(signMessage, transactionId));
	}

	public SignatureResult validate(byte[] cmsData) throws RemoteException {
		return call(port -> port.validate(cmsData));
	}

	public Calendar getServerTime() throws RemoteException {
		return call(MImzaSigner::getServerTime);
	}
}
