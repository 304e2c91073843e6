package tr.gov.zenrozo.mimza.client.main;

import java.rmi.RemoteException;
import java.util.Calendar;

import tr.gov.zenrozo.mimza.client.MImzaSignerProxy;
import tr.gov.zenrozo.system.mimza.dvo.HashResult;
import tr.gov.zenrozo.system.mimza.dvo.SignatureResult;

public class MobilImzaSigner {
   
	/**
	 * Every method builds its own proxy and points it at this endpoint, so changing it moves all
	 * four calls at once.
	 */
	private final String url=System.getProperty("mimza.url", "https://vatandas.zenrozo.gov.tr/mimzaclient/services/MImzaSigner");
	
    /**
     * Imzalanacak olan dökümanın hash değerini sunucuda hesaplatır
     * ve getSignature metodunda kullanılacak olan HashResult objesini döndürür.
     *
     * @param dataToBeSigned         -- Byte dizini halinde imzalanacak dokuman
     * @param mobilePhoneNumber      -- Imzalayan kullanıcının cep telefonu numarası
     * @param mobileOperatorTypeCode -- Cep Telefonu Gsm-Operator Kodu
     * @return -- getSignature metodunda kullanılacak olan veriyi döndürür
     */
	public HashResult getHash(byte[] dataToBeSigned, java.lang.String mobilePhoneNumber, int mobileOperatorTypeCode) throws java.rmi.RemoteException{
	
		MImzaSignerProxy mImzaSignerProxy = new MImzaSignerProxy();
		// The endpoint is set before the remote call so the request goes to url.
		mImzaSignerProxy.setEndpoint(url);
		tr.gov.zenrozo.system.mimza.dvo.HashResult hashResult=mImzaSignerProxy.getHash(dataToBeSigned, mobilePhoneNumber, mobileOperatorTypeCode);
	
		return hashResult;
	}
	
    /**
     * Önemli ! getHash da oluşturulmuş transactionId kullanılmalıdır.
     *
     * @param signMessage   - Dokuman ile ilgili bilgi olan imzalanacak alanda görünecek olan veri
     * @param transactionId - Mobil imzaya ait benzersiz numara
     */
	public SignatureResult getSignature(java.lang.String signMessage, java.lang.String transactionId)throws java.rmi.RemoteException{
		
		// A fresh proxy is built here too, so the only link to the earlier getHash call is the
		// transactionId passed in.
		MImzaSignerProxy mImzaSignerProxy = new MImzaSignerProxy();
		mImzaSignerProxy.setEndpoint(url);
		tr.gov.zenrozo.system.mimza.dvo.SignatureResult signatureResult=mImzaSignerProxy.getSignature(signMessage, transactionId);
		
		return signatureResult;
		
	}
	
    /**
     * Mobil imza sisteminde oluşturulan imzanın geçerlik denetimini sunucuda yaptırır.
     *
     * @param cmsData - getSignature metodundan dönen imzalı veri
     * @return - Geçerlilik denetiminin sonucunu içeren objeyi döndürür
     */
	public SignatureResult validate(byte[] cmsData)throws java.rmi.RemoteException{
		
		MImzaSignerProxy mImzaSignerProxy = new MImzaSignerProxy();
		mImzaSignerProxy.setEndpoint(url);
		tr.gov.zenrozo.system.mimza.dvo.SignatureResult signatureResult= mImzaSignerProxy.validate(cmsData);
		
		return signatureResult;
		
	}
	
  
    /**
     * Returns the service's clock, not the local one; remote failures come back as
     * RemoteException.
     */
    public Calendar getServerTime() throws java.rmi.RemoteException{
		
		MImzaSignerProxy mImzaSignerProxy = new MImzaSignerProxy();
		mImzaSignerProxy.setEndpoint(url);
		Calendar serverTime= mImzaSignerProxy.getServerTime();
		
		return serverTime;
		
	}

}
