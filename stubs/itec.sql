-- Stand-in for the Itec point-of-sale system's database: only the columns that IntegradorSql reads, joins and filters on.
CREATE TABLE IF NOT EXISTS EST_ORC (
    cd_filial INTEGER,
    cd_orc INTEGER PRIMARY KEY,
    cpf_cli_pbm VARCHAR(14),
    nm_cli VARCHAR(100),
    nr_coo INTEGER,
    dt_emi DATE,
    nr_autr_pbm VARCHAR(30),
    cd_emp INTEGER,
    sts_orc CHAR(1),
    TIPO_PBM INTEGER
);

CREATE TABLE IF NOT EXISTS EST_ORC_CPL (
    cd_orc INTEGER REFERENCES EST_ORC (cd_orc),
    cd_prod INTEGER,
    cd_barra VARCHAR(20),
    qt INTEGER
);

CREATE TABLE IF NOT EXISTS PDV_CUPOM (
    nr_ecf INTEGER,
    cd_cx INTEGER
);
