/*
 * Holds a company's profile as read from a JSON object: identifiers, dates, contact details,
 * capital, staff count, unions, management, and lists of board members, partners and shareholders.
 * The JSON constructor fills every field, uses empty strings and zero for missing keys, and splits
 * semicolon-separated strings into list entries. The no-argument constructor and the protected
 * fields let the Parcelable wrapper in this package rebuild an instance field by field. Getters
 * hand out the stored values, including the list objects themselves.
 */
package com.mirovel.android.core.modulesportal.companyprofile.model;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class CompanyEntity {

    
    protected String bistCode;
    
    protected String name;
    
    protected CalendarDate ipoDate;
    
    protected CalendarDate establishmentDate;
    
    protected CalendarDate firstTransactionDate;
    
    protected String phoneNumber;
    
    protected String faxNumber;
    
    protected String address;
    
    protected String webSite;
    
    protected String fieldOfActivity;
    
    protected double registeredCapital;
    
    protected int numberOfEmployee;
    
    protected String employeeUnion;
    
    protected String employerUnion;
    
    protected String generalManager;
    
    protected List<String> boardMemberList;
    

    protected List<PartnerEntity> partnerEntityList;

    

    protected List<ShareHolderEntity> shareHolderEntityList;
    
    /**
     * Leaves every field unset; CompanyEntity$$Parcelable.read uses it and then assigns the fields
     * directly.
     */
    protected CompanyEntity() {

    }


    /**
     * Missing keys fall back to defaults, and after this path all three lists are non-null
     * ArrayLists.
     */
    public static CompanyEntity createFromJSON(JSONObject object) {
        return new CompanyEntity(object);
    }

    public String getAddress() {
        return address;
    }

    public String getBistCode() {
        return bistCode;
    }

    /**
     * Returns the stored list, so changes made by the caller change this entity.
     */
    public List<String> getBoardMemberList() {
        return boardMemberList;
    }

    public String getEmployeeUnion() {
        return employeeUnion;
    }

    public String getEmployerUnion() {
        return employerUnion;
    }

    public CalendarDate getEstablishmentDate() {
        return establishmentDate;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public String getFieldOfActivity() {
        return fieldOfActivity;
    }

    public CalendarDate getFirstTransactionDate() {
        return firstTransactionDate;
    }

    public String getGeneralManager() {
        return generalManager;
    }

    public CalendarDate getIpoDate() {
        return ipoDate;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfEmployee() {
        return numberOfEmployee;
    }

    public List<PartnerEntity> getPartnerEntityList() {
        return partnerEntityList;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public double getRegisteredCapital() {
        return registeredCapital;
    }

    public List<ShareHolderEntity> getShareHolderEntityList() {
        return shareHolderEntityList;
    }

    public String getWebSite() {
        return webSite;
    }

    /**
     * JSON key names read by the JSON constructor; the name field comes from companyName, and
     * phone and fax use the short keys.
     */
    class Keys {
        static final String BIST_CODE = "bistCode";
        static final String BOARD_MEMBERS = "boardMembers";
        static final String IPO_DATE = "ipoDate";
        static final String ESTABLISHMENT_DATE = "establishmentDate";
        static final String FIRST_TRANSACTION_DATE = "firstTransactionDate";
        static final String FAX = "fax";
        static final String PHONE = "phone";
        static final String ADDRESS = "address";
        static final String WEBSITE = "website";
        static final String FIELD_OF_ACTIVITY = "fieldOfActivity";
        static final String REGISTERED_CAPITAL = "registeredCapital";
        static final String NUMBER_OF_EMPLOYEE = "numberOfEmployee";
        static final String EMPLOYEE_UNION = "employeeUnion";
        static final String EMPLOYER_UNION = "employerUnion";
        static final String GENERAL_MANAGER = "generalManager";
        static final String COMPANY_NAME = "companyName";
        static final String PARTNERS = "partners";
        static final String SHAREHOLDERS = "shareholders";
    }

    private CompanyEntity(JSONObject object) {
        bistCode = object.optString(Keys.BIST_CODE, "");
        name = object.optString(Keys.COMPANY_NAME, "");

        // Two date patterns apply: ipoDate and firstTransactionDate expect dots, as in 05.03.1998,
        // while establishmentDate expects slashes, as in 05/03/1998. An empty string is passed
        // when a key is missing.
        ipoDate = DateUtils.parseOrNull(object.optString(Keys.IPO_DATE, ""), "dd.MM.yyyy");
        establishmentDate = DateUtils.parseOrNull(object.optString(Keys.ESTABLISHMENT_DATE, ""), "dd/MM/yyyy");
        firstTransactionDate = DateUtils.parseOrNull(object.optString(Keys.FIRST_TRANSACTION_DATE, ""), "dd.MM.yyyy");

        phoneNumber = object.optString(Keys.PHONE, "");
        faxNumber = object.optString(Keys.FAX, "");
        address = object.optString(Keys.ADDRESS, "");
        webSite = object.optString(Keys.WEBSITE, "");

        fieldOfActivity = object.optString(Keys.FIELD_OF_ACTIVITY, "");

        // Missing or non-numeric values give 0.
        registeredCapital = object.optDouble(Keys.REGISTERED_CAPITAL, 0);
        numberOfEmployee = object.optInt(Keys.NUMBER_OF_EMPLOYEE, 0);

        employeeUnion = object.optString(Keys.EMPLOYEE_UNION, "");
        employerUnion = object.optString(Keys.EMPLOYER_UNION, "");
        generalManager = object.optString(Keys.GENERAL_MANAGER, "");

        // Semicolons separate members: "A;B" gives [A, B], "A" gives [A], and an empty value
        // leaves the list empty. String.split drops trailing empties, so "A;B;" also gives [A, B],
        // while "A;;B" keeps an empty middle entry.
        this.boardMemberList = new ArrayList<>();
        String members = object.optString(Keys.BOARD_MEMBERS, "");
        if (members.length() > 0 && members.contains(";")) {
            this.boardMemberList.addAll(Arrays.asList(members.split(";")));
        } else if (members.length() > 0) {
            this.boardMemberList.add(members);
        }

        this.partnerEntityList = new ArrayList<>();
        this.shareHolderEntityList = new ArrayList<>();

        // Each semicolon-separated piece is passed to PartnerEntity.create; a value without a
        // semicolon becomes a single partner.
        String partners = object.optString(Keys.PARTNERS, "");
        if (partners.length() > 0) {
            if (partners.contains(";")) {
                String[] partnerSplitted = partners.split(";");
                for (int i = 0; i < partnerSplitted.length; i++) {
                    this.partnerEntityList.add(PartnerEntity.create(partnerSplitted[i]));
                }
            } else {
                this.partnerEntityList.add(PartnerEntity.create(partners));
            }
        }

        // Same splitting rule as for partners, with each piece passed to ShareHolderEntity.create.
        String shareholders = object.optString(Keys.SHAREHOLDERS, "");
        if (shareholders.length() > 0 && shareholders.contains(";")) {
            String[] shareHolderSplitted = shareholders.split(";");
            for (int i = 0; i < shareHolderSplitted.length; i++) {
                this.shareHolderEntityList.add(ShareHolderEntity.create(shareHolderSplitted[i]));
            }
        } else if (shareholders.length() > 0) {
            this.shareHolderEntityList.add(ShareHolderEntity.create(shareholders));
        }


    }


}
