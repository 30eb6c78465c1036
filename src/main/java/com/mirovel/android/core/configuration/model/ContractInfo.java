/*
 * Pairs a contract code with a display name and a ContractKind. create infers the kind by
 * searching the name for fixed words, while createWithKind takes the kind as given. Both keep the
 * strings as passed.
 */
package com.mirovel.android.core.configuration.model;

public class ContractInfo {
    private String code;
    private String name;
    private ContractKind kind;

    private ContractInfo(String code, String name) {
        this.code = code;
        this.name = name;

        // The search is a case-sensitive substring test, so only names containing one of the
        // listed spellings match, and the capital forms use the dotted capital İ, so ASCII
        // "VADELI" gives UNKNOWN. Futures words are tested first, so a name holding both words
        // gets VADELI. A null name throws NullPointerException here.
        if (name.contains("Vadeli") || name.contains("VADELİ") || name.contains("vadeli")) {
            kind = ContractKind.VADELI;
        } else if (name.contains("Opsiyon") || name.contains("OPSİYON") || name.contains("opsiyon")) {
            kind = ContractKind.OPSIYON;
        } else {
            kind = ContractKind.UNKNOWN;
        }
    }

    /**
     * Used when the kind is already known, skipping the name test.
     */
    private ContractInfo(String code, String name, ContractKind kind) {
        this.code = code;
        this.name = name;
        this.kind = kind;
    }

    static {
        // Runs once when the class is first loaded; each call sets its kind explicitly instead of
        // inferring it from the name.
        createWithKind("FANA", "Pay Vadeli İşlemler", ContractKind.VADELI);
        createWithKind("CFAN", "Emtia Vadeli İşlemler", ContractKind.VADELI);
        createWithKind("DFAN", "Döviz Vadeli İşlemler", ContractKind.VADELI);
        createWithKind("EFAN", "Endeks Vadeli İşlemler", ContractKind.VADELI);
        createWithKind("EVAN", "Elektrik Vadeli İşlemler", ContractKind.VADELI);
        createWithKind("KFAN", "Kıymetli Maden Vadeli İşlemler", ContractKind.VADELI);
        createWithKind("MFAN", "Metal Vadeli İşlemler", ContractKind.VADELI);
        createWithKind("YEFA", "Yabancı Endeksler Vadeli İşlemler", ContractKind.VADELI);
        createWithKind("BFAN", "BYF Vadeli İşlemler", ContractKind.VADELI);
        createWithKind("ORAN", "Repo Oran Vadeli İşlemler", ContractKind.VADELI);

        createWithKind("OANA", "Pay Opsiyonlar", ContractKind.OPSIYON);
        createWithKind("EOAN", "Endeks Opsiyonlar", ContractKind.OPSIYON);
        createWithKind("DOAN", "Döviz Opsiyonlar", ContractKind.OPSIYON);
    }

    public static ContractInfo create(String code, String name) {
        return new ContractInfo(code, name);
    }

    public String getCode() {
        return code;
    }

    public ContractKind getKind() {
        return kind;
    }

    public static ContractInfo createWithKind(String code, String name, ContractKind kind) {
        return new ContractInfo(code, name, kind);
    }

    public String getName() {
        return name;
    }
}
