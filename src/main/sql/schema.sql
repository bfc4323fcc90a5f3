-- The order server's tables (MySQL dialect), with the columns that the app's SQL names.
CREATE TABLE users (
  Gsm VARCHAR(20),
  Adi_Soyadi VARCHAR(100),
  Firma VARCHAR(100),
  Macid VARCHAR(64),
  aktif VARCHAR(10)
);
CREATE TABLE stoklar (
  Stok_Adi VARCHAR(100),
  Stok_Resim VARCHAR(255),
  Fiyat VARCHAR(20),
  Aciklama VARCHAR(255)
);
CREATE TABLE fstoklar (
  id INT AUTO_INCREMENT PRIMARY KEY,
  Stok_Adi VARCHAR(100),
  Firma VARCHAR(100),
  Favori VARCHAR(10)
);
CREATE TABLE siparis (
  Siparis_id VARCHAR(20),
  Adi_Soyadi VARCHAR(100),
  Firma VARCHAR(100),
  Siparis_Tarihi VARCHAR(10),
  Siparis_Saati VARCHAR(8),
  Aciklama VARCHAR(255),
  Kalem VARCHAR(20),
  Tutar VARCHAR(20)
);
CREATE TABLE islemler (
  Islem_id INT AUTO_INCREMENT PRIMARY KEY,
  Stok_Adi VARCHAR(100),
  Siparis_Miktar VARCHAR(20),
  Siparis_Tarihi VARCHAR(10),
  Siparis_Saati VARCHAR(8),
  Adi_Soyadi VARCHAR(100),
  Firma VARCHAR(100),
  Onay VARCHAR(10),
  Fiyat VARCHAR(20),
  Siparis_id VARCHAR(20)
);
