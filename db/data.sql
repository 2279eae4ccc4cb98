-- Seed data for the app's local database (src/main/assets/data/data.db).
-- All rows are made up for development and testing; names, phones, e-mails
-- and addresses are fictitious. Columns are read by POSITION in
-- com.solmenix.DatabaseHelper, so keep the column order of every table.
-- Build:  rm -f src/main/assets/data/data.db && sqlite3 src/main/assets/data/data.db < db/data.sql

PRAGMA foreign_keys = OFF;
BEGIN TRANSACTION;

CREATE TABLE dbversion (version INTEGER);
INSERT INTO dbversion (version) VALUES (73);

CREATE TABLE wilayet (ID_wilaya INTEGER PRIMARY KEY, num_wilaya INTEGER, wilaya_ar TEXT, wilaya_fr TEXT, tel_wilaya INTEGER);
INSERT INTO wilayet VALUES (1, 1, 'أدرار', 'Adrar', 49961020);
INSERT INTO wilayet VALUES (2, 2, 'الشلف', 'Chlef', 27771530);
INSERT INTO wilayet VALUES (3, 3, 'الأغواط', 'Laghouat', 29921140);
INSERT INTO wilayet VALUES (4, 4, 'أم البواقي', 'Oum El Bouaghi', 32421860);
INSERT INTO wilayet VALUES (5, 5, 'باتنة', 'Batna', 33861270);
INSERT INTO wilayet VALUES (6, 6, 'بجاية', 'Béjaïa', 34211480);
INSERT INTO wilayet VALUES (7, 7, 'بسكرة', 'Biskra', 33741690);
INSERT INTO wilayet VALUES (8, 8, 'بشار', 'Béchar', 49811230);
INSERT INTO wilayet VALUES (9, 9, 'البليدة', 'Blida', 25411750);
INSERT INTO wilayet VALUES (10, 10, 'البويرة', 'Bouira', 26931460);
INSERT INTO wilayet VALUES (11, 11, 'تمنراست', 'Tamanrasset', 29341170);
INSERT INTO wilayet VALUES (12, 12, 'تبسة', 'Tébessa', 37481380);
INSERT INTO wilayet VALUES (13, 13, 'تلمسان', 'Tlemcen', 43271590);
INSERT INTO wilayet VALUES (14, 14, 'تيارت', 'Tiaret', 46421210);
INSERT INTO wilayet VALUES (15, 15, 'تيزي وزو', 'Tizi Ouzou', 26211820);
INSERT INTO wilayet VALUES (16, 16, 'الجزائر', 'Alger', 21731530);
INSERT INTO wilayet VALUES (17, 17, 'الجلفة', 'Djelfa', 27871240);
INSERT INTO wilayet VALUES (18, 18, 'جيجل', 'Jijel', 34471950);
INSERT INTO wilayet VALUES (19, 19, 'سطيف', 'Sétif', 36841660);
INSERT INTO wilayet VALUES (20, 20, 'سعيدة', 'Saïda', 48411370);
INSERT INTO wilayet VALUES (21, 21, 'سكيكدة', 'Skikda', 38721080);
INSERT INTO wilayet VALUES (22, 22, 'سيدي بلعباس', 'Sidi Bel Abbès', 48541790);
INSERT INTO wilayet VALUES (23, 23, 'عنابة', 'Annaba', 38861420);
INSERT INTO wilayet VALUES (24, 24, 'قالمة', 'Guelma', 37201530);
INSERT INTO wilayet VALUES (25, 25, 'قسنطينة', 'Constantine', 31921640);
INSERT INTO wilayet VALUES (26, 26, 'المدية', 'Médéa', 25581350);
INSERT INTO wilayet VALUES (27, 27, 'مستغانم', 'Mostaganem', 45211960);
INSERT INTO wilayet VALUES (28, 28, 'المسيلة', 'M''Sila', 35551270);
INSERT INTO wilayet VALUES (29, 29, 'معسكر', 'Mascara', 45801180);
INSERT INTO wilayet VALUES (30, 30, 'ورقلة', 'Ouargla', 29711490);
INSERT INTO wilayet VALUES (31, 31, 'وهران', 'Oran', 41331200);
INSERT INTO wilayet VALUES (32, 32, 'البيض', 'El Bayadh', 49711810);
INSERT INTO wilayet VALUES (33, 33, 'إليزي', 'Illizi', 29411520);
INSERT INTO wilayet VALUES (34, 34, 'برج بوعريريج', 'Bordj Bou Arréridj', 35681230);
INSERT INTO wilayet VALUES (35, 35, 'بومرداس', 'Boumerdès', 24791940);
INSERT INTO wilayet VALUES (36, 36, 'الطارف', 'El Tarf', 38601650);
INSERT INTO wilayet VALUES (37, 37, 'تندوف', 'Tindouf', 49921360);
INSERT INTO wilayet VALUES (38, 38, 'تيسمسيلت', 'Tissemsilt', 46491070);
INSERT INTO wilayet VALUES (39, 39, 'الوادي', 'El Oued', 32211780);
INSERT INTO wilayet VALUES (40, 40, 'خنشلة', 'Khenchela', 32311490);
INSERT INTO wilayet VALUES (41, 41, 'سوق أهراس', 'Souk Ahras', 37321510);
INSERT INTO wilayet VALUES (42, 42, 'تيبازة', 'Tipaza', 24471620);
INSERT INTO wilayet VALUES (43, 43, 'ميلة', 'Mila', 31561330);
INSERT INTO wilayet VALUES (44, 44, 'عين الدفلى', 'Aïn Defla', 27601040);
INSERT INTO wilayet VALUES (45, 45, 'النعامة', 'Naâma', 49791750);
INSERT INTO wilayet VALUES (46, 46, 'عين تموشنت', 'Aïn Témouchent', 43611860);
INSERT INTO wilayet VALUES (47, 47, 'غرداية', 'Ghardaïa', 29881570);
INSERT INTO wilayet VALUES (48, 48, 'غليزان', 'Relizane', 46711280);

-- log_cord = longitude, alt_cord = latitude (decimal degrees, as text)
CREATE TABLE daiara_dz (ID_daiara INTEGER PRIMARY KEY, daira_ar TEXT, num_daira INTEGER, num_wilaya INTEGER, daira_fr TEXT, log_cord TEXT, alt_cord TEXT);
INSERT INTO daiara_dz VALUES (1, 'سيدي امحمد', 1, 16, 'Sidi M''Hamed', '3.0588', '36.7538');
INSERT INTO daiara_dz VALUES (2, 'باب الوادي', 2, 16, 'Bab El Oued', '3.0495', '36.7906');
INSERT INTO daiara_dz VALUES (3, 'الدار البيضاء', 3, 16, 'Dar El Beïda', '3.2128', '36.7133');
INSERT INTO daiara_dz VALUES (4, 'وهران', 1, 31, 'Oran', '-0.6331', '35.6971');
INSERT INTO daiara_dz VALUES (5, 'السانية', 2, 31, 'Es Senia', '-0.6240', '35.6480');
INSERT INTO daiara_dz VALUES (6, 'عين الترك', 3, 31, 'Aïn El Turk', '-0.7717', '35.7436');
INSERT INTO daiara_dz VALUES (7, 'قسنطينة', 1, 25, 'Constantine', '6.6147', '36.3650');
INSERT INTO daiara_dz VALUES (8, 'الخروب', 2, 25, 'El Khroub', '6.6933', '36.2636');
INSERT INTO daiara_dz VALUES (9, 'البليدة', 1, 9, 'Blida', '2.8277', '36.4701');
INSERT INTO daiara_dz VALUES (10, 'بوفاريك', 2, 9, 'Boufarik', '2.9106', '36.5747');
INSERT INTO daiara_dz VALUES (11, 'الوادي', 1, 39, 'El Oued', '6.8675', '33.3683');
INSERT INTO daiara_dz VALUES (12, 'سطيف', 1, 19, 'Sétif', '5.4137', '36.1911');
INSERT INTO daiara_dz VALUES (13, 'العلمة', 2, 19, 'El Eulma', '5.6908', '36.1525');

CREATE TABLE specialite (num_sp INTEGER PRIMARY KEY, name_sp TEXT);
INSERT INTO specialite VALUES (1, 'طب عام');
INSERT INTO specialite VALUES (2, 'طب الأطفال');
INSERT INTO specialite VALUES (3, 'طب النساء و التوليد');
INSERT INTO specialite VALUES (4, 'طب الأسنان');
INSERT INTO specialite VALUES (5, 'طب العيون');
INSERT INTO specialite VALUES (6, 'أمراض القلب');
INSERT INTO specialite VALUES (7, 'الأمراض الجلدية');
INSERT INTO specialite VALUES (8, 'طب الأنف و الأذن و الحنجرة');
INSERT INTO specialite VALUES (51, 'صيدلية');
INSERT INTO specialite VALUES (68, 'مخبر تحاليل طبية');
INSERT INTO specialite VALUES (69, 'مستشفى');
INSERT INTO specialite VALUES (70, 'مركز صحي');
INSERT INTO specialite VALUES (72, 'صانع نظارات');

-- Wilaya_doct 100 = abroad. Speciality 8 deliberately has no rows.
-- num_doct 6662 must stay the highest (the app asks the server for numbers above it).
CREATE TABLE doctors (num_doct INTEGER PRIMARY KEY, name_doct TEXT, num_sp INTEGER, adress_doct TEXT, Tel1_doct TEXT, Tel2_doct TEXT, Email_doct TEXT, Wilaya_doct INTEGER, description_doct TEXT);
-- 1 طب عام
INSERT INTO doctors VALUES (6601, 'Dr. Benali Karim', 1, '12 Rue Didouche Mourad, Alger Centre', '0551234567', '021634512', 'cabinet.benali@mail.example', 16, 'عيادة طب عام، استقبال من السبت إلى الخميس');
INSERT INTO doctors VALUES (6602, 'د. سعيدي أمينة', 1, 'حي 500 مسكن، عمارة 4، باب الوادي', '0661782314', '', '', 16, 'فحوص عامة و متابعة الأمراض المزمنة');
INSERT INTO doctors VALUES (6603, 'Dr. Amina Kaci', 1, '5 Boulevard Krim Belkacem, Alger', '0770415263', '0551908172', 'amina.kaci@mail.example', 16, '');
INSERT INTO doctors VALUES (6604, 'د. بوزيد رشيد', 1, 'شارع العربي بن مهيدي، الدار البيضاء', '021508374', '', '', 16, 'مناوبة ليلية يوم الجمعة');
INSERT INTO doctors VALUES (6605, 'Dr. Bensaid Nadia', 1, '23 Rue Larbi Ben M''hidi, Oran', '0662347851', '041392817', 'nadia.bensaid@mail.example', 31, 'طب عام و طب العمل');
INSERT INTO doctors VALUES (6606, 'د. حمادي يوسف', 1, 'حي الصباح، السانية', '0555642198', '', '', 31, '');
INSERT INTO doctors VALUES (6607, 'Dr. Ould Ali Mourad', 1, 'Cité Djamel, Bloc B, Oran', '041287465', '0699123456', '', 31, 'فحص عام، قياس الضغط و السكري');
INSERT INTO doctors VALUES (6608, 'د. بوالشعير ليلى', 1, 'نهج عبان رمضان، قسنطينة', '0772019384', '031928374', 'cabinet.boulchair@mail.example', 25, 'طب عام');
INSERT INTO doctors VALUES (6609, 'Dr. Meziane Farid', 1, 'Cité Daksi, Constantine', '0558731092', '', '', 25, '');
INSERT INTO doctors VALUES (6610, 'د. قاسمي نور الدين', 1, 'شارع الشهداء، البليدة', '0663910275', '025412389', '', 9, 'طب عام و تلقيح');
INSERT INTO doctors VALUES (6611, 'Dr. Cherif Hocine', 1, 'Avenue du 8 Mai 1945, Sétif', '0771285604', '', 'cherif.hocine@mail.example', 19, '');
INSERT INTO doctors VALUES (6612, 'Dr. Benmoussa Yacine', 1, '18 Rue de Rivoli, Paris, France', '0033145678901', '', 'y.benmoussa@mail.example', 100, 'طبيب عام جزائري مقيم بفرنسا');
INSERT INTO doctors VALUES (6613, 'د. زروقي سليمة', 1, 'Avenue Louise 210, Bruxelles, Belgique', '0770381526', '', '', 100, 'طب عام، تتحدث العربية و الفرنسية');
-- 2 طب الأطفال
INSERT INTO doctors VALUES (6614, 'Dr. Benyahia Amina', 2, '7 Rue Hassiba Ben Bouali, Alger', '0552817364', '021671298', 'amina.benyahia@mail.example', 16, 'طب الأطفال و حديثي الولادة');
INSERT INTO doctors VALUES (6615, 'د. لعرابي سمير', 2, 'حي المرادية، الجزائر', '0664102938', '', '', 16, 'متابعة نمو الطفل و التلقيح');
INSERT INTO doctors VALUES (6616, 'Dr. Hadj Ahmed Sonia', 2, 'Cité 1200 Logements, Dar El Beïda', '0770662514', '0551443322', '', 16, '');
INSERT INTO doctors VALUES (6617, 'د. بلقاسم هشام', 2, 'شارع محمد خميستي، وهران', '0556209871', '', 'dr.belkacem@mail.example', 31, 'طب الأطفال');
INSERT INTO doctors VALUES (6618, 'Dr. Taleb Rym', 2, 'Boulevard de l''ALN, Aïn El Turk', '041452031', '0698341276', '', 31, '');
INSERT INTO doctors VALUES (6619, 'د. حمزة عبد القادر', 2, 'حي النور، الوادي', '0661337458', '', '', 39, 'طب الأطفال، استشارات صباحية');
-- 3 طب النساء و التوليد
INSERT INTO doctors VALUES (6620, 'د. مسعودي فاطمة الزهراء', 3, 'شارع العقيد عميروش، الجزائر', '0553192846', '021738465', '', 16, 'متابعة الحمل و الولادة');
INSERT INTO doctors VALUES (6621, 'Dr. Benkhelifa Samia', 3, '34 Rue Ben Boulaid, Alger', '0662908173', '', 'samia.benkhelifa@mail.example', 16, '');
INSERT INTO doctors VALUES (6622, 'Dr. Zitouni Houria', 3, 'Rue Khemisti, Oran', '0774563012', '', '', 31, 'أمراض النساء، تصوير بالصدى');
INSERT INTO doctors VALUES (6623, 'د. بن عمار وهيبة', 3, 'المدينة الجديدة علي منجلي، الخروب', '0557824613', '031612784', '', 25, '');
INSERT INTO doctors VALUES (6624, 'Dr. Amrani Lamia', 3, 'Cité des 1014 Logements, El Eulma', '0665271839', '', 'lamia.amrani@mail.example', 19, 'طب النساء و التوليد');
-- 4 طب الأسنان
INSERT INTO doctors VALUES (6625, 'Cabinet Dentaire Ibn Rochd', 4, '9 Rue Ali Boumendjel, Alger', '021719203', '0550128374', 'ibnrochd.dentaire@mail.example', 16, 'تقويم الأسنان و زراعتها');
INSERT INTO doctors VALUES (6626, 'د. طاهري مراد', 4, 'حي بن عكنون، الجزائر', '0771908246', '', '', 16, '');
INSERT INTO doctors VALUES (6627, 'Dr. Bouabdellah Nassim', 4, 'Rue Mohamed Boudiaf, Es Senia', '0559013728', '', '', 31, 'جراحة الأسنان');
INSERT INTO doctors VALUES (6628, 'د. رحماني إيمان', 4, 'شارع الأمير عبد القادر، بوفاريك', '0662471930', '025473618', '', 9, 'طب الأسنان للأطفال');
INSERT INTO doctors VALUES (6629, 'Dr. Guerfi Abdelhak', 4, 'Rue du 1er Novembre, El Oued', '032218746', '', 'guerfi.dent@mail.example', 39, '');
-- 5 طب العيون
INSERT INTO doctors VALUES (6630, 'د. شريفي كمال', 5, 'شارع ديدوش مراد، الجزائر', '0556738190', '021645720', 'cabinet.cherifi@mail.example', 16, 'فحص النظر و جراحة الساد');
INSERT INTO doctors VALUES (6631, 'Dr. Lounis Meriem', 5, 'Boulevard Belouizdad, Constantine', '0773281640', '', '', 25, '');
INSERT INTO doctors VALUES (6632, 'د. بن داود أحمد', 5, 'حي العثمانية، وهران', '0669514273', '', '', 31, 'طب و جراحة العيون');
-- 6 أمراض القلب
INSERT INTO doctors VALUES (6633, 'Dr. Hamidi Salim', 6, '40 Rue Larbi Tebessi, Alger', '0551672039', '021582947', 'salim.hamidi@mail.example', 16, 'تخطيط القلب و فحص بالصدى');
INSERT INTO doctors VALUES (6634, 'د. يحياوي نسيمة', 6, 'شارع الجمهورية، وهران', '0660381924', '', '', 31, '');
INSERT INTO doctors VALUES (6635, 'Dr. Benabdallah Omar', 6, 'Route de Batna, El Khroub', '0778146302', '', 'o.benabdallah@mail.example', 25, 'أمراض القلب و الشرايين');
-- 7 الأمراض الجلدية
INSERT INTO doctors VALUES (6636, 'Dr. Mansouri Amina', 7, 'Rue Tripoli, Hussein Dey, Alger', '0554920381', '', 'dr.mansouri@mail.example', 16, 'الأمراض الجلدية و التجميل');
INSERT INTO doctors VALUES (6637, 'د. عباس رضا', 7, 'حي الهضاب، سطيف', '0663017294', '036842175', '', 19, '');
INSERT INTO doctors VALUES (6638, 'Dr. Kherbouche Yasmine', 7, 'Boulevard Millénium, Oran', '0772634910', '', '', 31, 'طب الجلد و الحساسية');
-- 51 صيدلية
INSERT INTO doctors VALUES (6639, 'Pharmacie Ibn Sina', 51, '3 Place Audin, Alger', '021633471', '0557219843', 'pharmacie.ibnsina@mail.example', 16, 'مناوبة ليلية');
INSERT INTO doctors VALUES (6640, 'صيدلية الشفاء', 51, 'حي 1 ماي، الجزائر', '0661548207', '', '', 16, '');
INSERT INTO doctors VALUES (6641, 'Pharmacie Bensalem', 51, 'Rue de Mostaganem, Oran', '041397124', '', '', 31, 'صيدلية، مفتوحة يوم الجمعة');
INSERT INTO doctors VALUES (6642, 'صيدلية النخيل', 51, 'شارع محمد خيضر، الوادي', '0779203816', '', '', 39, '');
INSERT INTO doctors VALUES (6643, 'Pharmacie El Amel', 51, 'Avenue Kritli Mokhtar, Blida', '025438216', '0552091734', '', 9, '');
-- 68 مخبر تحاليل طبية
INSERT INTO doctors VALUES (6644, 'Laboratoire Pasteur Centre', 68, '15 Rue Abane Ramdane, Alger', '021739264', '0550873612', 'labo.centre@mail.example', 16, 'تحاليل طبية، أخذ العينات من 7:30');
INSERT INTO doctors VALUES (6645, 'مخبر الأمل للتحاليل', 68, 'حي الصديقية، وهران', '0665830219', '', '', 31, '');
INSERT INTO doctors VALUES (6646, 'Laboratoire Benhamida', 68, 'Rue Abdelhamid Ben Badis, Constantine', '031947261', '', '', 25, 'تحاليل الدم و الهرمونات');
INSERT INTO doctors VALUES (6647, 'مخبر الهضاب', 68, 'شارع 8 ماي 1945، سطيف', '0557364821', '036918274', '', 19, '');
-- 69 مستشفى
INSERT INTO doctors VALUES (6648, 'Clinique Ibn Sina', 69, '27 Chemin Mackley, Ben Aknoun, Alger', '021912837', '0770193846', 'contact.ibnsina@mail.example', 16, 'عيادة متعددة الاختصاصات');
INSERT INTO doctors VALUES (6649, 'المستشفى الجامعي مصطفى باشا', 69, 'ساحة أول ماي، الجزائر', '14', '021235512', '', 16, 'مصلحة الاستعجالات مفتوحة 24/24');
INSERT INTO doctors VALUES (6650, 'Hôpital Universitaire d''Oran', 69, 'Boulevard Docteur Benzerdjeb, Oran', '041418920', '', '', 31, 'مستشفى جامعي');
INSERT INTO doctors VALUES (6651, 'مصحة الرحمة', 69, 'حي يغمراسن، وهران', '0662193845', '', '', 31, '');
INSERT INTO doctors VALUES (6652, 'مستشفى بن عمر الجيلاني', 69, 'طريق تقرت، الوادي', '032217450', '', '', 39, 'مستشفى عمومي');
INSERT INTO doctors VALUES (6653, 'Clinique El Bordj', 69, 'Route de Aïn Smara, Constantine', '031618493', '0556172038', 'clinique.elbordj@mail.example', 25, '');
-- 70 مركز صحي
INSERT INTO doctors VALUES (6654, 'مركز صحي بلوزداد', 70, 'شارع محمد بلوزداد، الجزائر', '021675438', '', '', 16, 'قاعة علاج و تلقيح');
INSERT INTO doctors VALUES (6655, 'Polyclinique Ouled Yaich', 70, 'Ouled Yaich, Blida', '025391746', '', '', 9, '');
INSERT INTO doctors VALUES (6656, 'مركز صحي حي الرمال', 70, 'حي الرمال، الوادي', '032209163', '0661829304', '', 39, 'فحوص عامة و متابعة الحوامل');
INSERT INTO doctors VALUES (6657, 'Centre de Santé Cité Yahiaoui', 70, 'Cité Yahiaoui, Sétif', '036937152', '', '', 19, '');
-- 72 صانع نظارات
INSERT INTO doctors VALUES (6658, 'Optique Benchikh', 72, 'Rue Ahmed Zabana, Alger', '0552738164', '', 'optique.benchikh@mail.example', 16, 'نظارات طبية و عدسات لاصقة');
INSERT INTO doctors VALUES (6659, 'بصريات النور', 72, 'شارع حسيبة بن بوعلي، الجزائر', '0664392017', '021729384', '', 16, '');
INSERT INTO doctors VALUES (6660, 'Optique El Bahia', 72, 'Rue d''Arzew, Oran', '0771820465', '', '', 31, 'نظارات شمسية و طبية');
INSERT INTO doctors VALUES (6661, 'بصريات سيرتا', 72, 'شارع عبان رمضان، قسنطينة', '0558013627', '', '', 25, '');
INSERT INTO doctors VALUES (6662, 'Optique Amina', 72, 'Avenue de l''ALN, Sétif', '0669247318', '036824519', 'optique.amina@mail.example', 19, 'فحص النظر مجانا');

CREATE TABLE prog_list (id_prog INTEGER PRIMARY KEY, id_cat INTEGER, name_prog_ar TEXT, descript_prog_ar TEXT, name_prog_en TEXT, descript_prog_en TEXT, version_prog TEXT, size_prog TEXT, image_prog TEXT, os_prog TEXT, license_prog TEXT, website_prog TEXT);
INSERT INTO prog_list VALUES (1, 1, 'مذكر الأدوية', 'تطبيق يذكرك بمواعيد تناول الأدوية و يحفظ سجل الجرعات', 'Medicine Reminder', 'Reminds you when to take your medicines and keeps a dose log', '2.3.1', '4.2 MB', 'png', 'Android', 'مجاني', 'https://prog1.example');
INSERT INTO prog_list VALUES (2, 1, 'سجل ضغط الدم', 'تسجيل قياسات ضغط الدم و عرضها في رسم بياني', 'Blood Pressure Log', 'Record blood pressure readings and view them as a chart', '1.0.4', '2.8 MB', 'png', 'Android', 'GPL', 'https://prog2.example');
INSERT INTO prog_list VALUES (3, 2, 'دليل الإسعافات الأولية', 'خطوات مصورة للتصرف في الحالات الطارئة قبل وصول الإسعاف', 'First Aid Guide', 'Illustrated steps for emergencies before help arrives', '3.1', '12 MB', 'png', 'Android', 'مجاني', 'https://prog3.example');
INSERT INTO prog_list VALUES (4, 2, 'قاموس المصطلحات الطبية', 'قاموس عربي فرنسي إنجليزي للمصطلحات الطبية يعمل دون اتصال', 'Medical Dictionary', 'Offline Arabic, French and English dictionary of medical terms', '5.0.2', '35 MB', 'png', 'Windows', 'تجريبي', 'https://prog4.example');
INSERT INTO prog_list VALUES (5, 3, 'حاسبة مؤشر كتلة الجسم', 'حساب مؤشر كتلة الجسم و الوزن المثالي', 'BMI Calculator', 'Compute body mass index and ideal weight', '1.2', '1.1 MB', 'png', 'Android', 'MIT', 'https://prog5.example');
INSERT INTO prog_list VALUES (6, 3, 'إدارة العيادة', 'برنامج لتسيير مواعيد المرضى و ملفاتهم في العيادة', 'Clinic Manager', 'Manage patient appointments and records in a small practice', '4.6.0', '48 MB', 'png', 'Windows', 'GPL', 'https://prog6.example');

CREATE TABLE info_generale (id_info INTEGER PRIMARY KEY, id_parent INTEGER, info_html TEXT);
INSERT INTO info_generale VALUES (1, 1, '<h2>شرب الماء</h2><p>اشرب ما بين لتر و نصف و لترين من الماء يوميا، و أكثر في أيام الحر و عند ممارسة الرياضة.</p>');
INSERT INTO info_generale VALUES (2, 1, '<h2>النوم الكافي</h2><p>يحتاج البالغ إلى سبع ساعات من النوم على الأقل. تجنب الشاشات قبل النوم بساعة.</p>');
INSERT INTO info_generale VALUES (3, 1, '<h2>غسل اليدين</h2><p>اغسل يديك بالماء و الصابون مدة عشرين ثانية قبل الأكل و بعد استعمال المرحاض.</p>');
INSERT INTO info_generale VALUES (4, 2, '<h2>رزنامة التلقيح</h2><p>احرص على إتمام رزنامة تلقيح طفلك (le carnet de vaccination، vaccin) في مواعيدها، و احتفظ بالدفتر الصحي.</p>');
INSERT INTO info_generale VALUES (5, 2, '<h2>ارتفاع حرارة الطفل</h2><p>إذا تجاوزت حرارة الطفل 38.5 درجة أو دامت أكثر من يومين فاستشر الطبيب.</p>');
INSERT INTO info_generale VALUES (6, 2, '<h2>الرضاعة الطبيعية</h2><p>حليب الأم هو الغذاء الأمثل للرضيع خلال الأشهر الستة الأولى.</p>');

CREATE TABLE fav_list (id_fav INTEGER PRIMARY KEY AUTOINCREMENT, num_doct INTEGER);

COMMIT;
