-- The bundled symptom database (R.raw.ipet), built into ipet.sqlite by the Maven build.
-- Every row has the same _id in each locale ("ko", "en", "jp", "cn"); species are "dog" and "cat".
CREATE TABLE symptom_category (_id INTEGER NOT NULL, locale TEXT NOT NULL, s_symptom_category TEXT NOT NULL, PRIMARY KEY (_id, locale));
CREATE TABLE symptom (_id INTEGER NOT NULL, locale TEXT NOT NULL, category_id INTEGER NOT NULL, species TEXT NOT NULL, s_symptom_name TEXT NOT NULL, PRIMARY KEY (_id, locale));
CREATE TABLE disease (_id INTEGER NOT NULL, locale TEXT NOT NULL, category_id INTEGER, s_species TEXT NOT NULL, s_disease TEXT NOT NULL,
    s_brief TEXT, s_cause TEXT, s_symptom_info TEXT, s_exam TEXT, s_manage TEXT, s_tip TEXT, PRIMARY KEY (_id, locale));
CREATE TABLE disease_symptom (disease_id INTEGER NOT NULL, symptom_id INTEGER NOT NULL, PRIMARY KEY (disease_id, symptom_id));
